/*
 * Engine attribute identifiers for the native layer, valued 1 to 3 in declaration order, with
 * swigValue and swigToEnum converting in each direction.
 */
package com.galvenia.smw.keymanager;

public enum PMENGINE_ATTR_TYPE {
  PMENGINE_ATTR_LIBCONTEX(0x01),
  PMENGINE_ATTR_DEVICENAME(0x02),
  PMENGINE_ATTR_DEVICESERIAL(0x03);

  public final int swigValue() {
    return swigValue;
  }

  public static PMENGINE_ATTR_TYPE swigToEnum(int swigValue) {
    PMENGINE_ATTR_TYPE[] swigValues = PMENGINE_ATTR_TYPE.class.getEnumConstants();
    // Each value is one above its position, so the shortcut always fails: swigToEnum(1) checks
    // index 1, finds 2, and falls to the scan, which returns PMENGINE_ATTR_LIBCONTEX.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PMENGINE_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PMENGINE_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PMENGINE_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PMENGINE_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // After the three constants the counter rests at 4.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PMENGINE_ATTR_TYPE(PMENGINE_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
