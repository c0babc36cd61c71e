/*
 * Maps two send-code kinds, GETTOKEN 0x01 and RESETPWD 0x02, to constants. swigValue() returns the
 * code, and swigToEnum returns the constant or throws IllegalArgumentException.
 */
package com.galvenia.smw.keymanager;

public enum PMSERVICE_SENDCODE_TYPE {
  PMSERVICE_SENDCODE_GETTOKEN(0x01),
  PMSERVICE_SENDCODE_RESETPWD(0x02);

  public final int swigValue() {
    return swigValue;
  }

  public static PMSERVICE_SENDCODE_TYPE swigToEnum(int swigValue) {
    PMSERVICE_SENDCODE_TYPE[] swigValues = PMSERVICE_SENDCODE_TYPE.class.getEnumConstants();
    // Code 1 indexes PMSERVICE_SENDCODE_RESETPWD (code 2), so the test fails and the scan returns
    // GETTOKEN. Code 2 equals the array length of 2, so it fails the bounds test, and the scan
    // returns RESETPWD.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSERVICE_SENDCODE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMSERVICE_SENDCODE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMSERVICE_SENDCODE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_SENDCODE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // Each valued constant resets the counter to its code plus one, leaving 3 after RESETPWD.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_SENDCODE_TYPE(PMSERVICE_SENDCODE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
