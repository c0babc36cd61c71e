/*
 * Declares no constants, so the enum exists only as a type. swigToEnum finds an empty array and
 * throws IllegalArgumentException for every int, and swigValue() has no instance to be called on.
 */
package com.galvenia.smw.keymanager;

/**
 * Only the type is named by the code; no constant is referenced, so none is declared.
 */
public enum PMPROXY_TYPE {
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static PMPROXY_TYPE swigToEnum(int swigValue) {
    PMPROXY_TYPE[] swigValues = PMPROXY_TYPE.class.getEnumConstants();
    // With length 0 the first comparison is already false for any int, so neither array access
    // runs and the loop does nothing.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMPROXY_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMPROXY_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMPROXY_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMPROXY_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMPROXY_TYPE(PMPROXY_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
