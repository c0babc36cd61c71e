/*
 * Four token scope constants with int codes 0 to 3, assigned in declaration order. swigValue gives
 * the code, and swigToEnum turns a code back into its constant or throws IllegalArgumentException.
 */
package com.galvenia.smw.keymanager;

public enum PMSERVICE_TOKEN_SCOPE_TYPE {
  PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY,
  PMSERVICE_TOKEN_SCOPE_GETUSERINFO,
  PMSERVICE_TOKEN_SCOPE_MODIFYUSERINFO,
  PMSERVICE_TOKEN_SCOPE_ALL;

  public final int swigValue() {
    return swigValue;
  }

  public static PMSERVICE_TOKEN_SCOPE_TYPE swigToEnum(int swigValue) {
    PMSERVICE_TOKEN_SCOPE_TYPE[] swigValues = PMSERVICE_TOKEN_SCOPE_TYPE.class.getEnumConstants();
    // The index shortcut works only when a constant's code equals its position. The codes here do,
    // so 2 resolves to PMSERVICE_TOKEN_SCOPE_MODIFYUSERINFO at once.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSERVICE_TOKEN_SCOPE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMSERVICE_TOKEN_SCOPE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TOKEN_SCOPE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TOKEN_SCOPE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TOKEN_SCOPE_TYPE(PMSERVICE_TOKEN_SCOPE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
