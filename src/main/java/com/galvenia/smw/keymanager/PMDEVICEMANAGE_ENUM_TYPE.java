/*
 * Two device enumeration modes, NONE as 0 and ALL as 1, with conversion between constant and code.
 */
package com.galvenia.smw.keymanager;

public enum PMDEVICEMANAGE_ENUM_TYPE {
  PMDEVICEMANAGE_ENUM_NONE,
  PMDEVICEMANAGE_ENUM_ALL;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Uses the code directly as an array index when it is in range and the constant there carries
   * that code, otherwise falls back to a full scan; 1 returns PMDEVICEMANAGE_ENUM_ALL on the first
   * test.
   */
  public static PMDEVICEMANAGE_ENUM_TYPE swigToEnum(int swigValue) {
    PMDEVICEMANAGE_ENUM_TYPE[] swigValues = PMDEVICEMANAGE_ENUM_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVICEMANAGE_ENUM_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVICEMANAGE_ENUM_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMDEVICEMANAGE_ENUM_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMDEVICEMANAGE_ENUM_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVICEMANAGE_ENUM_TYPE(PMDEVICEMANAGE_ENUM_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Fixed per constant at construction and never changed afterwards.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
