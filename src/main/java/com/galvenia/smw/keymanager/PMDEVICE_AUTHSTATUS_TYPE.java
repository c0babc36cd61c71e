/*
 * Two device authentication states, unauthenticated as 0 and authenticated as 1, with conversion
 * between constant and code.
 */
package com.galvenia.smw.keymanager;

public enum PMDEVICE_AUTHSTATUS_TYPE {
  PMDEVICE_AUTHSTATUS_UNAUTH,
  PMDEVICE_AUTHSTATUS_AUTHED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A code of 2 fails the bounds test, matches no constant in the scan and throws
   * IllegalArgumentException with the value in its message.
   */
  public static PMDEVICE_AUTHSTATUS_TYPE swigToEnum(int swigValue) {
    PMDEVICE_AUTHSTATUS_TYPE[] swigValues = PMDEVICE_AUTHSTATUS_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVICE_AUTHSTATUS_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVICE_AUTHSTATUS_TYPE.class + " with value " + swigValue);
  }

  /**
   * Assigns the current counter and then increments it, giving 0 to PMDEVICE_AUTHSTATUS_UNAUTH and
   * 1 to the next constant.
   */
  @SuppressWarnings("unused")
  private PMDEVICE_AUTHSTATUS_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_AUTHSTATUS_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_AUTHSTATUS_TYPE(PMDEVICE_AUTHSTATUS_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
