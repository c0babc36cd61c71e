/*
 * Device attribute kinds with fixed hex codes that skip numbers, converted to and from these
 * codes.
 */
package com.galvenia.smw.keymanager;

public enum PMDEVICE_ATTR_TYPE {
  PMDEVICE_ATTR_AUTHENT_USER(0x01),
  PMDEVICE_ATTR_AUTHENT_SUPERVISOR(0x02),
  PMDEVICE_ATTR_DEVICELABEL(0x07),
  PMDEVICE_ATTR_SERIAL(0x08),
  PMDEVICE_ATTR_SIGNERCALLBACK(0x09),
  PMDEVICE_ATTR_SIGNERCALLBACK_DATA(0x0A),
  PMDEVICE_ATTR_DECRYPTCALLBACK(0x0B),
  PMDEVICE_ATTR_DECRYPTCALLBACK_DATA(0X0C),
  PMDEVICE_ATTR_PATH(0x30),
  PMDEVICE_ATTR_OPENED(0x32),
  PMDEVICE_ATTR_DEVICETYPE(0x33),
  PMDEVICE_ATTR_USBTYPE(0X34),
  PMDEVICE_ATTR_DEVICEHANDLE(0X35),
  PMDEVICE_ATTR_DEVICESTATE(0X36),
  /**
   * Declared without a code, so it takes the counter value 0x37 left by
   * PMDEVICE_ATTR_DEVICESTATE(0x36).
   */
  PMDEVICE_ATTR_MAX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * No constant sits at the array slot equal to its code, so every lookup falls to the scan: 8
   * finds PMDEVICE_ATTR_SERIAL because slot 8 holds PMDEVICE_ATTR_PATH (0x30), and 0 or 0x31
   * throws IllegalArgumentException.
   */
  public static PMDEVICE_ATTR_TYPE swigToEnum(int swigValue) {
    PMDEVICE_ATTR_TYPE[] swigValues = PMDEVICE_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVICE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVICE_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMDEVICE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Stores the given code and sets the counter to that code plus one, which places the next
   * constant without a code right after it.
   */
  @SuppressWarnings("unused")
  private PMDEVICE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_ATTR_TYPE(PMDEVICE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
