/*
 * Four envelope kinds coded 0 to 3 by declaration order, with lookup from code to constant.
 */
package com.galvenia.smw.keymanager;

public enum ENVELOP_TYPE {
  ENVELOP_ENVELOPED,
  ENVELOP_SIGNED,
  ENVELOP_SIGNED_DETACH,
  ENVELOP_SIGNEDANDENVELOPED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The bounds test comes before the array read, so a negative or oversized code skips to the scan
   * and then throws.
   */
  public static ENVELOP_TYPE swigToEnum(int swigValue) {
    ENVELOP_TYPE[] swigValues = ENVELOP_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ENVELOP_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ENVELOP_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ENVELOP_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Sets an explicit code and moves the counter past it, so a later constant without a code would
   * continue from that code plus one.
   */
  @SuppressWarnings("unused")
  private ENVELOP_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ENVELOP_TYPE(ENVELOP_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
