/*
 * Maps two load flags, REPLACE 0x01 and APPEND 0x02, to Java constants. swigValue() yields the
 * code, and swigToEnum resolves a code, throwing IllegalArgumentException when neither matches.
 */
package com.galvenia.smw.keymanager;

/**
 * Constants as the stand-ins (stubs/host) understand them; the values are the stand-ins' own.
 */
public enum PMLOADCROSSDOMAINFLAG {
  PMLOADCROSSDOMAIN_REPLACE(0x01),
  PMLOADCROSSDOMAIN_APPEND(0x02);

  public final int swigValue() {
    return swigValue;
  }

  public static PMLOADCROSSDOMAINFLAG swigToEnum(int swigValue) {
    PMLOADCROSSDOMAINFLAG[] swigValues = PMLOADCROSSDOMAINFLAG.class.getEnumConstants();
    // Code 1 indexes PMLOADCROSSDOMAIN_APPEND, whose code is 2, so the test fails and the scan
    // returns REPLACE. Code 2 is past the end and also goes to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMLOADCROSSDOMAINFLAG swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMLOADCROSSDOMAINFLAG.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMLOADCROSSDOMAINFLAG() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMLOADCROSSDOMAINFLAG(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMLOADCROSSDOMAINFLAG(PMLOADCROSSDOMAINFLAG swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
