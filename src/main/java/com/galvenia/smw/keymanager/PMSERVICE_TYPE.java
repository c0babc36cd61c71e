/*
 * Five service kinds, PMSERVICE_UNKNOWN through PMSERVICE_IBC, each carrying an int code from 0 to
 * 4 in declaration order. swigToEnum maps codes back to constants.
 */
package com.galvenia.smw.keymanager;

public enum PMSERVICE_TYPE {
  PMSERVICE_UNKNOWN,
  PMSERVICE_UNITY,
  PMSERVICE_TOKEN_AND_THRESHOLD,
  PMSERVICE_THRESHOLD_AND_IBC,
  PMSERVICE_IBC;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Any code outside 0 to 4, such as -1 or 5, fails the bounds test, finds no match in the scan
   * and ends in IllegalArgumentException.
   */
  public static PMSERVICE_TYPE swigToEnum(int swigValue) {
    PMSERVICE_TYPE[] swigValues = PMSERVICE_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSERVICE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMSERVICE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TYPE(PMSERVICE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Fixed at construction and used by both swigValue and swigToEnum as the constant's external
   * code.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
