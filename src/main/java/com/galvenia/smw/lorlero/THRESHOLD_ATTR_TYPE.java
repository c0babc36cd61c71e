/*
 * Names the threshold attributes by int code and decodes codes back. All eighteen constants use
 * the counting constructor, so THRESHOLD_ATTR_MACHINE_CODE is 0 and THRESHOLD_ATTR_FLAG is 17.
 */
package com.galvenia.smw.lorlero;

public enum THRESHOLD_ATTR_TYPE {
  THRESHOLD_ATTR_MACHINE_CODE,
  THRESHOLD_ATTR_SERVER_URL,
  THRESHOLD_ATTR_SERVER_TIMEOUT,
  THRESHOLD_ATTR_SERVER_VERSION,
  THRESHOLD_ATTR_SERVER_SECRET,
  THRESHOLD_ATTR_SERVER_ID,
  THRESHOLD_ATTR_SERVER_DOMAIN_PARAM,
  THRESHOLD_ATTR_SM9SIGNER_2IBSMODE,
  THRESHOLD_ATTR_SM9SIGNER_LITE_FULL,
  THRESHOLD_ATTR_SM9SIGNER_SHORTFORMAT,
  THRESHOLD_ATTR_SM9SIGNER_CHECK,
  THRESHOLD_ATTR_CLIENTAGENT,
  THRESHOLD_ATTR_REQUESTDATA_CALLBACK,
  THRESHOLD_ATTR_LASTERROR_CODE,
  THRESHOLD_ATTR_LASTERROR_STRING,
  THRESHOLD_ATTR_SERVER_CERT,
  THRESHOLD_ATTR_DATA,
  THRESHOLD_ATTR_FLAG;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * When codes match ordinals, the index lookup answers at once, so 12 returns
   * THRESHOLD_ATTR_REQUESTDATA_CALLBACK. The scan serves constants whose codes were set
   * explicitly, and 18 or any negative code throws.
   */
  public static THRESHOLD_ATTR_TYPE swigToEnum(int swigValue) {
    THRESHOLD_ATTR_TYPE[] swigValues = THRESHOLD_ATTR_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (THRESHOLD_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + THRESHOLD_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private THRESHOLD_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private THRESHOLD_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private THRESHOLD_ATTR_TYPE(THRESHOLD_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
