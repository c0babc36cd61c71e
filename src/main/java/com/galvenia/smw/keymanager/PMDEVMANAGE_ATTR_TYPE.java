/*
 * Declares no constants, so getEnumConstants is empty and swigToEnum throws
 * IllegalArgumentException for every number; swigValue and the constructors are never reached.
 */
package com.galvenia.smw.keymanager;

/**
 * Constants as the stand-ins (stubs/host) understand them; the values are the stand-ins' own.
 */
public enum PMDEVMANAGE_ATTR_TYPE {
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static PMDEVMANAGE_ATTR_TYPE swigToEnum(int swigValue) {
    PMDEVMANAGE_ATTR_TYPE[] swigValues = PMDEVMANAGE_ATTR_TYPE.class.getEnumConstants();
    // With a zero-length array the bounds test fails for any input, and the scan below finds
    // nothing.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMDEVMANAGE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMDEVMANAGE_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMDEVMANAGE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMDEVMANAGE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMDEVMANAGE_ATTR_TYPE(PMDEVMANAGE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum, since its constructors may not touch the enum's own static
   * fields; it stays at 0 here.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
