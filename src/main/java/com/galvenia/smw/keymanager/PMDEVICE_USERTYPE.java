/*
 * Maps the user-type native integer to a Java constant and back; the single constant carries value
 * 1, and an unknown number makes swigToEnum throw IllegalArgumentException.
 */
package com.galvenia.smw.keymanager;

/**
 * Constants as the stand-ins (stubs/host) understand them; the values are the stand-ins' own.
 */
public enum PMDEVICE_USERTYPE {
  PMDEVICE_USERTYPE_USER(0x01);

  public final int swigValue() {
    return swigValue;
  }

  public static PMDEVICE_USERTYPE swigToEnum(int swigValue) {
    PMDEVICE_USERTYPE[] swigValues = PMDEVICE_USERTYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVICE_USERTYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVICE_USERTYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMDEVICE_USERTYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_USERTYPE(int swigValue) {
    this.swigValue = swigValue;
    // A later constant declared without a value would continue at value + 1, here 2.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_USERTYPE(PMDEVICE_USERTYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
