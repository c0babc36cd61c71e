/*
 * Two signature attribute selectors, PMSIGNATURE_ATTR_COMPRESS coded 0 and PMSIGNATURE_ATTR_FORMAT
 * coded 1, with conversion between constant and int code.
 */
package com.galvenia.smw.keymanager;

public enum PMSIGNATURE_ATTR_TYPE {
  PMSIGNATURE_ATTR_COMPRESS,
  PMSIGNATURE_ATTR_FORMAT;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The bounds check comes first so that a negative or too-large code never indexes the array.
   * Such codes go to the scan instead.
   */
  public static PMSIGNATURE_ATTR_TYPE swigToEnum(int swigValue) {
    PMSIGNATURE_ATTR_TYPE[] swigValues = PMSIGNATURE_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSIGNATURE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMSIGNATURE_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMSIGNATURE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMSIGNATURE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMSIGNATURE_ATTR_TYPE(PMSIGNATURE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the next code to hand out. It persists after construction, but only constructors change
   * it.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
