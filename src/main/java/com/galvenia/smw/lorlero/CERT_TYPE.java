/*
 * Maps certificate-type constants to int codes and back. Each constant takes the next value of a
 * counter, so the codes follow declaration order from 0 to 4, and swigToEnum turns a code back
 * into its constant.
 */
package com.galvenia.smw.lorlero;

public enum CERT_TYPE {
  CERT_TYPE_NONE,
  CERT_TYPE_X509,
  CERT_TYPE_P12,
  CERT_TYPE_P7,
  CERT_TYPE_LAST;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, which hits when codes equal ordinals (3 finds
   * CERT_TYPE_P7 at index 3). Otherwise it scans every constant, and it throws
   * IllegalArgumentException for codes such as 5 or -1.
   */
  public static CERT_TYPE swigToEnum(int swigValue) {
    CERT_TYPE[] swigValues = CERT_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CERT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CERT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CERT_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CERT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CERT_TYPE(CERT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
