/*
 * Gives each device attribute constant an int code and converts codes back. The no-argument
 * constructor numbers the sixteen constants from 0 to 15 in declaration order, DEVICE_INITIALISE 0
 * through DEVICE_PRV_INDEX 15, so swigToEnum finds each one by index.
 */
package com.galvenia.smw.lorlero;

public enum DEVICE_ATTRIBUTE_TYPE {
  DEVICE_INITIALISE,
  DEVICE_AUTHENT_USER,
  DEVICE_AUTHENT_SUPERVISOR,
  DEVICE_SET_AUTHENT_USER,
  DEVICE_SET_AUTHENT_SUPERVISOR,
  DEVICE_ZEROISE,
  DEVICE_LOGGEDIN,
  DEVICE_LABEL,
  DEVICE_SERIAL,
  DEVICE_CLEARGCACHE,
  DEVICE_LTYPE,
  DEVICE_LHANDLE,
  DEVICE_PASSPHRASE,
  DEVICE_KEYIDLIST,
  DEVICE_PUB_INDEX,
  DEVICE_PRV_INDEX;

  public final int swigValue() {
    return swigValue;
  }

  public static DEVICE_ATTRIBUTE_TYPE swigToEnum(int swigValue) {
    DEVICE_ATTRIBUTE_TYPE[] swigValues = DEVICE_ATTRIBUTE_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DEVICE_ATTRIBUTE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DEVICE_ATTRIBUTE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DEVICE_ATTRIBUTE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DEVICE_ATTRIBUTE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DEVICE_ATTRIBUTE_TYPE(DEVICE_ATTRIBUTE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read a non-constant
   * static field of its own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
