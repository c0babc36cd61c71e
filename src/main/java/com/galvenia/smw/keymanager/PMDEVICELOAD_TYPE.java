/*
 * Two device load flags, default as 0 and reload as 1, convertible between constant and code.
 */
package com.galvenia.smw.keymanager;

public enum PMDEVICELOAD_TYPE {
  PMDEVICELOAD_FLAG_DEFAULT,
  PMDEVICELOAD_FLAG_RELOAD;

  /**
   * Returns the code fixed at construction, which for these constants equals the declaration
   * position.
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes other than 0 and 1 reach the loop, match nothing and throw IllegalArgumentException
   * rather than returning null.
   */
  public static PMDEVICELOAD_TYPE swigToEnum(int swigValue) {
    PMDEVICELOAD_TYPE[] swigValues = PMDEVICELOAD_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVICELOAD_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVICELOAD_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMDEVICELOAD_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMDEVICELOAD_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVICELOAD_TYPE(PMDEVICELOAD_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Shared counter that the no-argument constructor reads and advances as each constant is built.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
