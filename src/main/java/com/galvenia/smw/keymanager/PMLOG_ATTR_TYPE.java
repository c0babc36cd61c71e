/*
 * Numbers five log attributes from 0x01 to 0x05. swigValue() returns a constant's code, and
 * swigToEnum maps a code to its constant, throwing IllegalArgumentException when no constant
 * carries it.
 */
package com.galvenia.smw.keymanager;

public enum PMLOG_ATTR_TYPE {
  PMLOG_OUT_DATETIME(0x01),
  PMLOG_OUT_THREADID(0x02),
  PMLOG_OUT_TITLE(0x03),
  PMLOG_OUT_TYPE(0x04),
  PMLOG_TITLENAME(0x05);

  public final int swigValue() {
    return swigValue;
  }

  public static PMLOG_ATTR_TYPE swigToEnum(int swigValue) {
    PMLOG_ATTR_TYPE[] swigValues = PMLOG_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMLOG_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMLOG_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMLOG_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMLOG_ATTR_TYPE(int swigValue) {
    // Besides storing the code, this sets SwigNext.next to the code plus one, so after
    // PMLOG_TITLENAME the counter holds 6. Only a constant declared without an argument would read
    // that value through the no-argument constructor.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMLOG_ATTR_TYPE(PMLOG_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
