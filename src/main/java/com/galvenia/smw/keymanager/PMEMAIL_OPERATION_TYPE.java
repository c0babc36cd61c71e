/*
 * Maps the mail operation native integer to its constant and back; the one declared constant,
 * PMEMAIL_OPERATION_SIGNANDENCRYPT, is valued 3.
 */
package com.galvenia.smw.keymanager;

/**
 * What a mail operation does. The native values are not in the repo: 1 sign, 2 encrypt, 3 both,
 * as the keymanager stand-in reads them.
 */
public enum PMEMAIL_OPERATION_TYPE {
  PMEMAIL_OPERATION_SIGNANDENCRYPT(0x03);

  public final int swigValue() {
    return swigValue;
  }

  public static PMEMAIL_OPERATION_TYPE swigToEnum(int swigValue) {
    PMEMAIL_OPERATION_TYPE[] swigValues = PMEMAIL_OPERATION_TYPE.class.getEnumConstants();
    // Tracing 3: it is not below the length 1, so the loop compares each swigValue and returns the
    // constant; 0, 1 and 2 reach the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMEMAIL_OPERATION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMEMAIL_OPERATION_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMEMAIL_OPERATION_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMEMAIL_OPERATION_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // This sets the counter to 4, so a later constant without a value would be numbered 4.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMEMAIL_OPERATION_TYPE(PMEMAIL_OPERATION_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
