/*
 * Threshold service attributes VERSION and SECRET, coded 0 and 1 in declaration order and turned
 * back into constants by swigToEnum.
 */
package com.galvenia.smw.keymanager;

public enum PMTHRESHOLDSERVICE_ATTR_TYPE {
  PMTHRESHOLDSERVICE_ATTR_VERSION,
  PMTHRESHOLDSERVICE_ATTR_SECRET;

  public final int swigValue() {
    return swigValue;
  }

  public static PMTHRESHOLDSERVICE_ATTR_TYPE swigToEnum(int swigValue) {
    PMTHRESHOLDSERVICE_ATTR_TYPE[] swigValues = PMTHRESHOLDSERVICE_ATTR_TYPE.class.getEnumConstants();
    // The equality test guards against a code that is in range but belongs to a constant at a
    // different position. Here both codes match their positions, so 0 and 1 never reach the loop.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Linear fallback over all constants, for codes not found at their own index.
    for (PMTHRESHOLDSERVICE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMTHRESHOLDSERVICE_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMTHRESHOLDSERVICE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMTHRESHOLDSERVICE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMTHRESHOLDSERVICE_ATTR_TYPE(PMTHRESHOLDSERVICE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
