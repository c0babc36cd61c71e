/*
 * Signature output formats, SIGNATURE_FORMAT_RAW coded 0 and SIGNATURE_FORMAT_ASN_1 coded 1, with
 * conversion to and from int codes.
 */
package com.galvenia.smw.keymanager;

public enum SIGNATURE_FORMAT_TYPE {
  SIGNATURE_FORMAT_RAW,
  SIGNATURE_FORMAT_ASN_1;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes 0 and 1 resolve by index. Any other code throws IllegalArgumentException.
   */
  public static SIGNATURE_FORMAT_TYPE swigToEnum(int swigValue) {
    SIGNATURE_FORMAT_TYPE[] swigValues = SIGNATURE_FORMAT_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SIGNATURE_FORMAT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SIGNATURE_FORMAT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SIGNATURE_FORMAT_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * An explicit value also resets the counter, so later argument-free constants count on from
   * value plus one.
   */
  @SuppressWarnings("unused")
  private SIGNATURE_FORMAT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SIGNATURE_FORMAT_TYPE(SIGNATURE_FORMAT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
