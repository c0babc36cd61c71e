/*
 * Maps each token algorithm constant to a fixed int code and back. Constants declared without
 * arguments take codes 0 to 5 in declaration order from the counter in SwigNext. swigToEnum
 * reverses the mapping, first by array index and then by a linear scan.
 */
package com.galvenia.smw.keymanager;

public enum PMSERVICE_TOKENALGORITHM_TYPE {
  PMSERVICE_TOKENALGORITHM_DEFAULT,
  PMSERVICE_TOKENALGORITHM_0057_6_2_1_a,
  PMSERVICE_TOKENALGORITHM_15843_4_5_1_1,
  PMSERVICE_TOKENALGORITHM_15843_4_5_1_2,
  PMSERVICE_TOKENALGORITHM_15843_4_5_2_2,
  PMSERVICE_TOKENALGORITHM_15843_3_5_2_3_a;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: 3 passes the bounds check and swigValues[3] holds code 3, so
   * PMSERVICE_TOKENALGORITHM_15843_4_5_1_2 is returned without scanning.
   */
  public static PMSERVICE_TOKENALGORITHM_TYPE swigToEnum(int swigValue) {
    PMSERVICE_TOKENALGORITHM_TYPE[] swigValues = PMSERVICE_TOKENALGORITHM_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMSERVICE_TOKENALGORITHM_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for negative codes and for codes above 5.
    throw new IllegalArgumentException("No enum " + PMSERVICE_TOKENALGORITHM_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TOKENALGORITHM_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TOKENALGORITHM_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMSERVICE_TOKENALGORITHM_TYPE(PMSERVICE_TOKENALGORITHM_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
