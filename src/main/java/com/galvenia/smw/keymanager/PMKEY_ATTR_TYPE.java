/*
 * Numbers twenty key attributes from 0x01 to 0x14, covering type, usage, index, SM9 domain and
 * version, start and end times, certificate data and attached objects. swigValue() returns a
 * constant's code, and swigToEnum maps a code back.
 */
package com.galvenia.smw.keymanager;

public enum PMKEY_ATTR_TYPE {
  PMKEY_ATTR_KEYTYPE(0x01),
  PMKEY_ATTR_KEYUSAGE(0x02),
  PMKEY_ATTR_KEYINDEX(0x03),
  PMKEY_ATTR_BASICID(0x04),
  PMKEY_ATTR_BINDINDEX(0x05),
  PMKEY_ATTR_SM9DOMAIN(0x06),
  PMKEY_ATTR_SM9VERSION(0x07),
  PMKEY_ATTR_SERVERURL(0x08),
  PMKEY_ATTR_STARTTIME(0x09),
  PMKEY_ATTR_ENDTIME(0x0A),
  PMKEY_ATTR_CERT(0x0B),
  PMKEY_ATTR_CERTSUBJECT(0x0C),
  PMKEY_ATTR_PUBLICDATA(0x0D),
  PMKEY_ATTR_PARAMETERDATA(0x0E),
  PMKEY_ATTR_USERATTRIBUTE(0x0F),
  PMKEY_ATTR_KEYDATAOBJECT(0x10),
  PMKEY_ATTR_DEVICEOBJECT(0x11),
  PMKEY_ATTR_PRIVATEOBJECT(0x12),
  PMKEY_ATTR_PUBLICOBJECT(0x13),
  PMKEY_ATTR_COMMONOBJECT(0x14);

  public final int swigValue() {
    return swigValue;
  }

  public static PMKEY_ATTR_TYPE swigToEnum(int swigValue) {
    PMKEY_ATTR_TYPE[] swigValues = PMKEY_ATTR_TYPE.class.getEnumConstants();
    // Codes run one above the ordinal, so the index test cannot match. Code 16 indexes
    // PMKEY_ATTR_DEVICEOBJECT (code 17), and code 20 is out of range. Both reach the scan, which
    // returns PMKEY_ATTR_KEYDATAOBJECT and PMKEY_ATTR_COMMONOBJECT respectively.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMKEY_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Thrown for 0, for negatives and for anything above 20.
    throw new IllegalArgumentException("No enum " + PMKEY_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMKEY_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMKEY_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMKEY_ATTR_TYPE(PMKEY_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
