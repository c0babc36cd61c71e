/*
 * Four device states coded 0 to 3 in declaration order, from unknown through opened and initial to
 * authed, with code lookups.
 */
package com.galvenia.smw.keymanager;

public enum PMDEVICE_STATE {
  PMDEVICE_STATE_UNKNOWN,
  PMDEVICE_STATE_OPENED,
  PMDEVICE_STATE_INITIAL,
  PMDEVICE_STATE_AUTHED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * State code 2 hits its slot directly and gives PMDEVICE_STATE_INITIAL; codes above 3 or below 0
   * throw IllegalArgumentException.
   */
  public static PMDEVICE_STATE swigToEnum(int swigValue) {
    PMDEVICE_STATE[] swigValues = PMDEVICE_STATE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVICE_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVICE_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMDEVICE_STATE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_STATE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVICE_STATE(PMDEVICE_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is kept outside the enum itself because enum constructors cannot use the enum's
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
