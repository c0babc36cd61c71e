/*
 * Two cross kinds, mail domain as 0 and ID as 1, mapped to and from integer codes.
 */
package com.galvenia.smw.keymanager;

public enum PMCROSSTYPE {
  PMCROSSTYPE_MAILDOMAIN,
  PMCROSSTYPE_ID;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * For 1 the slot test succeeds at once and returns PMCROSSTYPE_ID; a code like 2 misses every
   * constant and throws IllegalArgumentException.
   */
  public static PMCROSSTYPE swigToEnum(int swigValue) {
    PMCROSSTYPE[] swigValues = PMCROSSTYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMCROSSTYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMCROSSTYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMCROSSTYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMCROSSTYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMCROSSTYPE(PMCROSSTYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Starts at 0, so the first constant declared without a code gets 0.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
