/*
 * Holds one key-encryption code, 0x01 for PMIOTENCKEY_TYPE_SM2. swigValue() returns it, and
 * swigToEnum maps an int back to the constant, throwing IllegalArgumentException for any other
 * int.
 */
package com.galvenia.smw.keymanager;

public enum PMIOTENCKEY_TYPE {
  PMIOTENCKEY_TYPE_SM2(0x01);

  public final int swigValue() {
    return swigValue;
  }

  public static PMIOTENCKEY_TYPE swigToEnum(int swigValue) {
    PMIOTENCKEY_TYPE[] swigValues = PMIOTENCKEY_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMIOTENCKEY_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for every int except 1, since the only constant carries 1. For example, 0 passes the
    // index check, but index 0 holds code 1 and the scan then finds nothing.
    throw new IllegalArgumentException("No enum " + PMIOTENCKEY_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMIOTENCKEY_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMIOTENCKEY_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMIOTENCKEY_TYPE(PMIOTENCKEY_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
