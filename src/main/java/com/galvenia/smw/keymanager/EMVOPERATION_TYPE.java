/*
 * Four operation kinds, numbered 0 to 3 in declaration order, with conversion between each
 * constant and its integer code.
 */
package com.galvenia.smw.keymanager;

public enum EMVOPERATION_TYPE {
  EMVOPERATION_ENVELOP,
  EMVOPERATION_SIGN,
  EMVOPERATION_SIGN_DETECH,
  EMVOPERATION_ENVELOP_SIGN;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array slot equal to the code first, so 3 returns EMVOPERATION_ENVELOP_SIGN at once;
   * the scan covers codes that do not match their slot, and a code such as 4 or -1 throws
   * IllegalArgumentException.
   */
  public static EMVOPERATION_TYPE swigToEnum(int swigValue) {
    EMVOPERATION_TYPE[] swigValues = EMVOPERATION_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EMVOPERATION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EMVOPERATION_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EMVOPERATION_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EMVOPERATION_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EMVOPERATION_TYPE(EMVOPERATION_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
