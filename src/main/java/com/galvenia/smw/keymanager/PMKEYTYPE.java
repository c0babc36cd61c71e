package com.galvenia.smw.keymanager;

/**
 * Key types. The native values are not in the repo: these are plain small ints, 1-12 in
 * declaration order. They travel as {@code keyType} in the server's JSON and in AccountPrefs,
 * so the key-server stand-in must send the same numbers.
 */
public enum PMKEYTYPE {
  PMKEYTYPE_SM2(0x01),
  PMKEYTYPE_SM2_THRESHOLD(0x02),
  PMKEYTYPE_SM9_FULL(0x03),
  PMKEYTYPE_SM9_THRESHOLD(0x04),
  PMKEYTYPE_SM9_SK(0x05),
  PMKEYTYPE_SM9_SK_THRESHOLD(0x06),
  PMKEYTYPE_SM9_IBBE(0x07),
  PMKEYTYPE_SM9_MASTER(0x08),
  PMKEYTYPE_ECS_SM2(0x09),
  PMKEYTYPE_ECS_SM2_THRESHOLD(0x0A),
  PMKEYTYPE_SM2_CALLBACK(0x0B),
  PMKEYTYPE_USERDEFINE(0x0C);

  public final int swigValue() {
    return swigValue;
  }

  public static PMKEYTYPE swigToEnum(int swigValue) {
    PMKEYTYPE[] swigValues = PMKEYTYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMKEYTYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMKEYTYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMKEYTYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMKEYTYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMKEYTYPE(PMKEYTYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
