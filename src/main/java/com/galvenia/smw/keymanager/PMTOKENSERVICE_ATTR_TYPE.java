/*
 * Token service attributes CLIENTID, CLIENTSECRET and CLIENTDIGEST, coded 0, 1 and 2, with
 * int-to-constant lookup through swigToEnum.
 */
package com.galvenia.smw.keymanager;

public enum PMTOKENSERVICE_ATTR_TYPE {
  PMTOKENSERVICE_ATTR_CLIENTID,
  PMTOKENSERVICE_ATTR_CLIENTSECRET,
  PMTOKENSERVICE_ATTR_CLIENTDIGEST;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: 2 returns PMTOKENSERVICE_ATTR_CLIENTDIGEST through the index shortcut. 3 fails the
   * bounds test, matches nothing in the loop and throws.
   */
  public static PMTOKENSERVICE_ATTR_TYPE swigToEnum(int swigValue) {
    PMTOKENSERVICE_ATTR_TYPE[] swigValues = PMTOKENSERVICE_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMTOKENSERVICE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMTOKENSERVICE_ATTR_TYPE.class + " with value " + swigValue);
  }

  /**
   * Codes come from a shared counter, so moving a constant changes the codes of every constant
   * from the affected position onward.
   */
  @SuppressWarnings("unused")
  private PMTOKENSERVICE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMTOKENSERVICE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMTOKENSERVICE_ATTR_TYPE(PMTOKENSERVICE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
