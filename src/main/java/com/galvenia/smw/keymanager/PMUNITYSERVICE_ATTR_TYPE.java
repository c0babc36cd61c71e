/*
 * Unity service attributes coded 0 to 5 in declaration order, from PMSERVICE_ATTR_HOST to
 * PMSERVICE_ATTR_MAX. swigValue exposes the code and swigToEnum reverses it.
 */
package com.galvenia.smw.keymanager;

public enum PMUNITYSERVICE_ATTR_TYPE {
  PMSERVICE_ATTR_HOST,
  PMSERVICE_ATTR_CLIENTID,
  PMSERVICE_ATTR_CLIENTSECRET,
  PMSERVICE_ATTR_CLIENTDIGESTKEY,
  PMSERVICE_ATTR_SERVERTYPE,
  /**
   * MAX receives code 5, equal to the number of constants declared before it.
   */
  PMSERVICE_ATTR_MAX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Every code from 0 to 5 resolves through the index shortcut. Any other code is scanned and
   * throws.
   */
  public static PMUNITYSERVICE_ATTR_TYPE swigToEnum(int swigValue) {
    PMUNITYSERVICE_ATTR_TYPE[] swigValues = PMUNITYSERVICE_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMUNITYSERVICE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMUNITYSERVICE_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMUNITYSERVICE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMUNITYSERVICE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMUNITYSERVICE_ATTR_TYPE(PMUNITYSERVICE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
