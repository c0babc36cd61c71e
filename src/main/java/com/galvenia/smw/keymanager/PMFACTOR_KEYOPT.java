/*
 * Holds no constants, so it can name the type in signatures, but swigToEnum rejects every number
 * with IllegalArgumentException.
 */
package com.galvenia.smw.keymanager;

/**
 * Only the type is named by the code; no constant is referenced, so none is declared.
 */
public enum PMFACTOR_KEYOPT {
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static PMFACTOR_KEYOPT swigToEnum(int swigValue) {
    PMFACTOR_KEYOPT[] swigValues = PMFACTOR_KEYOPT.class.getEnumConstants();
    // getEnumConstants returns an empty array here; the length check fails and the loop never
    // runs.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMFACTOR_KEYOPT swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMFACTOR_KEYOPT.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMFACTOR_KEYOPT() {
    // Constants without values are numbered from the counter, starting at 0; the valued
    // constructors reset it to value + 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMFACTOR_KEYOPT(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMFACTOR_KEYOPT(PMFACTOR_KEYOPT swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
