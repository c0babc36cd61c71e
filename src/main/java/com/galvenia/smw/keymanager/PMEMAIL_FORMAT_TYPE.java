/*
 * Maps one native format integer, valued 1, to its constant, and back through swigToEnum.
 */
package com.galvenia.smw.keymanager;

public enum PMEMAIL_FORMAT_TYPE {
  PMEMAIL_FORMAT_ZDM(0x01);

  public final int swigValue() {
    return swigValue;
  }

  public static PMEMAIL_FORMAT_TYPE swigToEnum(int swigValue) {
    PMEMAIL_FORMAT_TYPE[] swigValues = PMEMAIL_FORMAT_TYPE.class.getEnumConstants();
    // Position 0 holds value 1, so the shortcut never matches and the loop does the work;
    // swigToEnum(2) falls through both and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMEMAIL_FORMAT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMEMAIL_FORMAT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMEMAIL_FORMAT_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMEMAIL_FORMAT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // A constant without a value added after this one would get 2.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMEMAIL_FORMAT_TYPE(PMEMAIL_FORMAT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
