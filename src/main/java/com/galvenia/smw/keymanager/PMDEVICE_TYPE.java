/*
 * Mirrors a native integer constant set in Java, here one device type valued 1; swigValue gives
 * the number and swigToEnum maps a number back to its constant.
 */
package com.galvenia.smw.keymanager;

public enum PMDEVICE_TYPE {
  PMDEVICE_TYPE_USERDEFINE(0x01);

  public final int swigValue() {
    return swigValue;
  }

  public static PMDEVICE_TYPE swigToEnum(int swigValue) {
    PMDEVICE_TYPE[] swigValues = PMDEVICE_TYPE.class.getEnumConstants();
    // The index shortcut fits only when a constant's position equals its value; 1 sits at index 0,
    // so swigToEnum(1) comes from the scan below and swigToEnum(0) throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVICE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVICE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMDEVICE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_TYPE(PMDEVICE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
