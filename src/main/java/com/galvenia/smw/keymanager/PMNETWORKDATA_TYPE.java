/*
 * Holds one network-data format code, 0x01 for PMNETWORKDATA_JSON. swigValue() returns it, and
 * swigToEnum accepts only 1, throwing IllegalArgumentException for any other int.
 */
package com.galvenia.smw.keymanager;

/**
 * Constants as the stand-ins (stubs/host) understand them; the values are the stand-ins' own.
 */
public enum PMNETWORKDATA_TYPE {
  PMNETWORKDATA_JSON(0x01);

  public final int swigValue() {
    return swigValue;
  }

  public static PMNETWORKDATA_TYPE swigToEnum(int swigValue) {
    PMNETWORKDATA_TYPE[] swigValues = PMNETWORKDATA_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMNETWORKDATA_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // The message names the enum class and the rejected int; for example, swigToEnum(0) reports
    // value 0.
    throw new IllegalArgumentException("No enum " + PMNETWORKDATA_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMNETWORKDATA_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMNETWORKDATA_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMNETWORKDATA_TYPE(PMNETWORKDATA_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Final and set once per constant by whichever constructor runs; both swigValue() and
   * swigToEnum's comparisons read it.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
