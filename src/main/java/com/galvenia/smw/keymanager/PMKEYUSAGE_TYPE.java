/*
 * Holds three key-usage codes. swigValue() returns a constant's code, and swigToEnum converts an
 * int back, throwing IllegalArgumentException for anything that is not 0, 1 or 2.
 */
package com.galvenia.smw.keymanager;

/**
 * Key usages: UNKNOWN 0, then one bit each for SIGNATURE (0x01) and ENCRYPTION (0x02).
 */
public enum PMKEYUSAGE_TYPE {
  PMKEYUSAGE_TYPE_UNKNOWN(0x00),
  PMKEYUSAGE_TYPE_SIGNATURE(0x01),
  PMKEYUSAGE_TYPE_ENCRYPTION(0x02);

  public final int swigValue() {
    return swigValue;
  }

  public static PMKEYUSAGE_TYPE swigToEnum(int swigValue) {
    PMKEYUSAGE_TYPE[] swigValues = PMKEYUSAGE_TYPE.class.getEnumConstants();
    // Here codes equal ordinals, so the index fast path answers every valid code directly: 2
    // indexes PMKEYUSAGE_TYPE_ENCRYPTION, whose code is 2. A combined value such as 3 is past the
    // array end, fails the scan too, and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMKEYUSAGE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMKEYUSAGE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMKEYUSAGE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMKEYUSAGE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMKEYUSAGE_TYPE(PMKEYUSAGE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
