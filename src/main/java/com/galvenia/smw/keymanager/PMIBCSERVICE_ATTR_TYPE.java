/*
 * Declares no constants, which leaves swigToEnum to throw IllegalArgumentException for any input
 * and the constructors unused.
 */
package com.galvenia.smw.keymanager;

/**
 * Only the type is named by the code; no constant is referenced, so none is declared.
 */
public enum PMIBCSERVICE_ATTR_TYPE {
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static PMIBCSERVICE_ATTR_TYPE swigToEnum(int swigValue) {
    PMIBCSERVICE_ATTR_TYPE[] swigValues = PMIBCSERVICE_ATTR_TYPE.class.getEnumConstants();
    // The fast path indexes by value when position matches value; with no constants it is skipped
    // for every number, negatives included.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMIBCSERVICE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // The message carries the class and the value, so a bad native number can be traced.
    throw new IllegalArgumentException("No enum " + PMIBCSERVICE_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMIBCSERVICE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMIBCSERVICE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMIBCSERVICE_ATTR_TYPE(PMIBCSERVICE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
