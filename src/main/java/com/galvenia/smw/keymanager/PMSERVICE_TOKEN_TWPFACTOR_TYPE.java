/*
 * Three second-factor options coded 0, 1 and 2 in declaration order, convertible to and from their
 * int codes.
 */
package com.galvenia.smw.keymanager;

public enum PMSERVICE_TOKEN_TWPFACTOR_TYPE {
  PMSERVICE_TOKEN_TWPFACTOR_NONE,
  PMSERVICE_TOKEN_TWPFACTOR_SMS,
  PMSERVICE_TOKEN_TWPFACTOR_ONCETOKEN;

  public final int swigValue() {
    return swigValue;
  }

  public static PMSERVICE_TOKEN_TWPFACTOR_TYPE swigToEnum(int swigValue) {
    PMSERVICE_TOKEN_TWPFACTOR_TYPE[] swigValues = PMSERVICE_TOKEN_TWPFACTOR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSERVICE_TOKEN_TWPFACTOR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMSERVICE_TOKEN_TWPFACTOR_TYPE.class + " with value " + swigValue);
  }

  /**
   * Each argument-free constructor takes the counter's value and then increments it, so NONE gets
   * 0, SMS gets 1 and ONCETOKEN gets 2.
   */
  @SuppressWarnings("unused")
  private PMSERVICE_TOKEN_TWPFACTOR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Sets the next free code one past the given value, so a later argument-free constant would
   * continue counting from there.
   */
  @SuppressWarnings("unused")
  private PMSERVICE_TOKEN_TWPFACTOR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's code, so both constants carry the same code.
   */
  @SuppressWarnings("unused")
  private PMSERVICE_TOKEN_TWPFACTOR_TYPE(PMSERVICE_TOKEN_TWPFACTOR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
