/*
 * Two asymmetric cipher attribute kinds, PMASYMCIPHER_ATTR_COMPRESS as 0 and PMASYMCIPHER_ATTR_ALG
 * as 1, with conversion to and from these codes.
 */
package com.galvenia.smw.keymanager;

public enum PMASYMCIPHER_ATTR_TYPE {
  PMASYMCIPHER_ATTR_COMPRESS,
  PMASYMCIPHER_ATTR_ALG;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes other than 0 and 1 find no match and end in an IllegalArgumentException that names the
   * value.
   */
  public static PMASYMCIPHER_ATTR_TYPE swigToEnum(int swigValue) {
    PMASYMCIPHER_ATTR_TYPE[] swigValues = PMASYMCIPHER_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMASYMCIPHER_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMASYMCIPHER_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMASYMCIPHER_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMASYMCIPHER_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMASYMCIPHER_ATTR_TYPE(PMASYMCIPHER_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
