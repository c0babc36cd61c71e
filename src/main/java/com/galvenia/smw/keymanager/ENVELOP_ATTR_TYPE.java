/*
 * Five envelope attribute kinds with integer codes 0 to 4, convertible both ways through swigValue
 * and swigToEnum.
 */
package com.galvenia.smw.keymanager;

public enum ENVELOP_ATTR_TYPE {
  ENVELOP_ATTR_DATALEN,
  ENVELOP_ATTR_DETACHDATA,
  ENVELOP_ATTR_RECPLIST,
  ENVELOP_ATTR_SIGNLIST,
  ENVELOP_ATTR_DETACHHASHDTA;

  public final int swigValue() {
    return swigValue;
  }

  public static ENVELOP_ATTR_TYPE swigToEnum(int swigValue) {
    ENVELOP_ATTR_TYPE[] swigValues = ENVELOP_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ENVELOP_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ENVELOP_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ENVELOP_ATTR_TYPE() {
    // Each constant declared without a code takes the counter and advances it, so
    // ENVELOP_ATTR_DATALEN gets 0 and ENVELOP_ATTR_DETACHHASHDTA gets 4.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ENVELOP_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ENVELOP_ATTR_TYPE(ENVELOP_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
