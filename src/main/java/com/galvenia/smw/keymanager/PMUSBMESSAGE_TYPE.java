/*
 * Two USB events, PMUSBMESSAGE_TYPE_PLUGIN coded 0 and PMUSBMESSAGE_TYPE_PLUGOUT coded 1,
 * convertible between constant and int code.
 */
package com.galvenia.smw.keymanager;

public enum PMUSBMESSAGE_TYPE {
  PMUSBMESSAGE_TYPE_PLUGIN,
  PMUSBMESSAGE_TYPE_PLUGOUT;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: 1 gives PLUGOUT directly. 7 fails the bounds test, finds nothing in the loop and
   * throws IllegalArgumentException naming the enum class and 7.
   */
  public static PMUSBMESSAGE_TYPE swigToEnum(int swigValue) {
    PMUSBMESSAGE_TYPE[] swigValues = PMUSBMESSAGE_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMUSBMESSAGE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMUSBMESSAGE_TYPE.class + " with value " + swigValue);
  }

  /**
   * Takes the counter and increments it, numbering the constants in declaration order.
   */
  @SuppressWarnings("unused")
  private PMUSBMESSAGE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMUSBMESSAGE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMUSBMESSAGE_TYPE(PMUSBMESSAGE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
