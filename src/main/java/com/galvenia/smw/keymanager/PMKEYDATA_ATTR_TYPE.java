/*
 * Numbers eleven key-data attributes from 0x01 to 0x0B, one code per constant. swigValue() gives
 * the code passed to the constructor, and swigToEnum maps a code back, throwing
 * IllegalArgumentException when none matches.
 */
package com.galvenia.smw.keymanager;

public enum PMKEYDATA_ATTR_TYPE {
  PMKEYDATA_ATTR_ID(0x01),
  PMKEYDATA_ATTR_USAGE(0x02),
  PMKEYDATA_ATTR_KEYINDEX(0x03),
  PMKEYDATA_ATTR_SM9DOMAIN(0x04),
  PMKEYDATA_ATTR_SM9VERSION(0x05),
  PMKEYDATA_ATTR_SERVERURL(0x06),
  PMKEYDATA_ATTR_PRIVATE(0x07),
  PMKEYDATA_ATTR_PUBLIC(0x08),
  PMKEYDATA_ATTR_PARAM(0x09),
  PMKEYDATA_ATTR_CERT(0x0A),
  PMKEYDATA_ATTR_CSRSUBJECT(0x0B);

  public final int swigValue() {
    return swigValue;
  }

  public static PMKEYDATA_ATTR_TYPE swigToEnum(int swigValue) {
    PMKEYDATA_ATTR_TYPE[] swigValues = PMKEYDATA_ATTR_TYPE.class.getEnumConstants();
    // The fast path treats the code as an array index, but codes here are ordinal plus one. Code 3
    // indexes PMKEYDATA_ATTR_SM9DOMAIN (code 4), so the test fails and the scan below returns
    // PMKEYDATA_ATTR_KEYINDEX. Code 11 is out of range and also goes to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMKEYDATA_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMKEYDATA_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMKEYDATA_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMKEYDATA_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMKEYDATA_ATTR_TYPE(PMKEYDATA_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
