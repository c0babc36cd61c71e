/*
 * Holds one service key-usage code, 0x03 for PMSERVICE_KEYUSAGE_ALL. swigValue() returns it, and
 * swigToEnum resolves 3 to it, throwing IllegalArgumentException for any other int.
 */
package com.galvenia.smw.keymanager;

/**
 * Constants as the stand-ins (stubs/host) understand them; the values are the stand-ins' own.
 */
public enum PMSERVICE_KEYUSAGE_TYPE {
  PMSERVICE_KEYUSAGE_ALL(0x03);

  public final int swigValue() {
    return swigValue;
  }

  public static PMSERVICE_KEYUSAGE_TYPE swigToEnum(int swigValue) {
    PMSERVICE_KEYUSAGE_TYPE[] swigValues = PMSERVICE_KEYUSAGE_TYPE.class.getEnumConstants();
    // Code 3 is beyond the one-element array, so the lookup always goes through the scan, which
    // compares codes exactly; 1 or 2 are not accepted and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSERVICE_KEYUSAGE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMSERVICE_KEYUSAGE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMSERVICE_KEYUSAGE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_KEYUSAGE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter to 4 for PMSERVICE_KEYUSAGE_ALL; nothing reads it afterward, since no
    // constant is declared without a value.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_KEYUSAGE_TYPE(PMSERVICE_KEYUSAGE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
