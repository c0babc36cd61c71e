/*
 * Numbers six key-index attributes from 0x01 to 0x06. swigValue() exposes each code, and
 * swigToEnum resolves a code back to its constant or throws IllegalArgumentException.
 */
package com.galvenia.smw.keymanager;

public enum PMKEYINDEX_ATTR_TYPE {
  PMKEYINDEX_ATTR_ID(0x01),
  PMKEYINDEX_ATTR_INDEX(0x02),
  PMKEYINDEX_ATTR_KEYUSAGE(0x03),
  PMKEYINDEX_ATTR_DOMAIN(0x04),
  PMKEYINDEX_ATTR_VERSION(0x05),
  PMKEYINDEX_ATTR_LOADED(0x06);

  public final int swigValue() {
    return swigValue;
  }

  public static PMKEYINDEX_ATTR_TYPE swigToEnum(int swigValue) {
    PMKEYINDEX_ATTR_TYPE[] swigValues = PMKEYINDEX_ATTR_TYPE.class.getEnumConstants();
    // Because each code is its ordinal plus one, the index test never matches here. Code 2 lands
    // on PMKEYINDEX_ATTR_KEYUSAGE (code 3) and code 6 is past the end, so every lookup is served
    // by the linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMKEYINDEX_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMKEYINDEX_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMKEYINDEX_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMKEYINDEX_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMKEYINDEX_ATTR_TYPE(PMKEYINDEX_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
