/*
 * Holds one code, 0x01 for PMSERVICE_SECOND_MOBILE. swigValue() returns it, and swigToEnum maps 1
 * to that constant, with IllegalArgumentException for every other int.
 */
package com.galvenia.smw.keymanager;

public enum PMSERVICE_SECOND_TYPE {
  PMSERVICE_SECOND_MOBILE(0x01);

  public final int swigValue() {
    return swigValue;
  }

  public static PMSERVICE_SECOND_TYPE swigToEnum(int swigValue) {
    PMSERVICE_SECOND_TYPE[] swigValues = PMSERVICE_SECOND_TYPE.class.getEnumConstants();
    // Length is 1, so 1 fails the bounds test and the scan below finds the constant. 0 reaches
    // index 0, finds code 1 there, falls to the scan, and finally throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSERVICE_SECOND_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMSERVICE_SECOND_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMSERVICE_SECOND_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_SECOND_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_SECOND_TYPE(PMSERVICE_SECOND_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
