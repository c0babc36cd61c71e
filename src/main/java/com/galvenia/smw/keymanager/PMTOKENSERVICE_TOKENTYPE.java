/*
 * Token types with explicit codes, USERPASS 1 and SMSCODE 2. These codes do not match the
 * constants' array positions, so lookups of both codes go through the scan.
 */
package com.galvenia.smw.keymanager;

public enum PMTOKENSERVICE_TOKENTYPE {
  PMTOKENSERVICE_TOKENTYPE_USERPASS(1),
  PMTOKENSERVICE_TOKENTYPE_SMSCODE(2);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Trace: for 1, swigValues[1] is SMSCODE with code 2, so the shortcut fails and the scan returns
   * USERPASS. For 2, the bounds test fails and the scan returns SMSCODE. 0 throws.
   */
  public static PMTOKENSERVICE_TOKENTYPE swigToEnum(int swigValue) {
    PMTOKENSERVICE_TOKENTYPE[] swigValues = PMTOKENSERVICE_TOKENTYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMTOKENSERVICE_TOKENTYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMTOKENSERVICE_TOKENTYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMTOKENSERVICE_TOKENTYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMTOKENSERVICE_TOKENTYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMTOKENSERVICE_TOKENTYPE(PMTOKENSERVICE_TOKENTYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
