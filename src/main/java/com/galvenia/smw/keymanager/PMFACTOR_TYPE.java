/*
 * Empty enumeration: every lookup through swigToEnum throws, and swigValue has no instance to run
 * on.
 */
package com.galvenia.smw.keymanager;

/**
 * Only the type is named by the code; no constant is referenced, so none is declared.
 */
public enum PMFACTOR_TYPE {
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static PMFACTOR_TYPE swigToEnum(int swigValue) {
    PMFACTOR_TYPE[] swigValues = PMFACTOR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMFACTOR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // For example, swigToEnum(0) and swigToEnum(-1) both land here, because the array has length
    // 0.
    throw new IllegalArgumentException("No enum " + PMFACTOR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMFACTOR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMFACTOR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMFACTOR_TYPE(PMFACTOR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the auto-numbering counter in a nested class, since enum constructors may not read the
   * enum's own static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
