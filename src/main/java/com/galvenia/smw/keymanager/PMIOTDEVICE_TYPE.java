/*
 * Maps one native integer code, 0x01, to a Java constant and back. swigValue() reads the code
 * stored by the constructor, and swigToEnum turns a code into its constant or throws
 * IllegalArgumentException.
 */
package com.galvenia.smw.keymanager;

public enum PMIOTDEVICE_TYPE {
  PMIOTDEVICE_TYPE_MAPID(0x01);

  public final int swigValue() {
    return swigValue;
  }

  public static PMIOTDEVICE_TYPE swigToEnum(int swigValue) {
    PMIOTDEVICE_TYPE[] swigValues = PMIOTDEVICE_TYPE.class.getEnumConstants();
    // Value 1 fails the index check because the array has length 1, so the lookup falls through to
    // the scan, which matches PMIOTDEVICE_TYPE_MAPID.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMIOTDEVICE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMIOTDEVICE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMIOTDEVICE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMIOTDEVICE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMIOTDEVICE_TYPE(PMIOTDEVICE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
