/*
 * Holds one key-data code for PMKEYDATA_TYPE_RAW, which passes no value and so takes its code from
 * the SwigNext counter.
 */
package com.galvenia.smw.keymanager;

public enum PMKEYDATA_TYPE {
  PMKEYDATA_TYPE_RAW;

  public final int swigValue() {
    return swigValue;
  }

  public static PMKEYDATA_TYPE swigToEnum(int swigValue) {
    PMKEYDATA_TYPE[] swigValues = PMKEYDATA_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMKEYDATA_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMKEYDATA_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMKEYDATA_TYPE() {
    // Reads the counter, then increments it. The counter starts at 0, so PMKEYDATA_TYPE_RAW gets
    // code 0 and the counter becomes 1. Because code 0 equals its ordinal, swigToEnum(0) returns
    // it through the index fast path.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMKEYDATA_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMKEYDATA_TYPE(PMKEYDATA_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
