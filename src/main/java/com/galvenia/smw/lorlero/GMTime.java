/*
 * Java handle over a native time record of year, month, day, hour, minute and second, read and
 * written field by field through LorleroJNI with the stored pointer. The public constructor
 * allocates and owns the record. The protected one wraps an existing pointer and frees it on
 * delete only when it is told it owns it.
 */
package com.galvenia.smw.lorlero;

public class GMTime {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GMTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GMTime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native call and the pointer after it makes repeated calls
   * harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LorleroJNI.delete_GMTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * No range check happens here, and each int goes to the native field as given.
   */
  public void setYear(int value) {
    LorleroJNI.GMTime_year_set(swigCPtr, this, value);
  }

  public int getYear() {
    return LorleroJNI.GMTime_year_get(swigCPtr, this);
  }

  public void setMonth(int value) {
    LorleroJNI.GMTime_month_set(swigCPtr, this, value);
  }

  public int getMonth() {
    return LorleroJNI.GMTime_month_get(swigCPtr, this);
  }

  public void setDay(int value) {
    LorleroJNI.GMTime_day_set(swigCPtr, this, value);
  }

  public int getDay() {
    return LorleroJNI.GMTime_day_get(swigCPtr, this);
  }

  public void setHour(int value) {
    LorleroJNI.GMTime_hour_set(swigCPtr, this, value);
  }

  public int getHour() {
    return LorleroJNI.GMTime_hour_get(swigCPtr, this);
  }

  public void setMinute(int value) {
    LorleroJNI.GMTime_minute_set(swigCPtr, this, value);
  }

  public int getMinute() {
    return LorleroJNI.GMTime_minute_get(swigCPtr, this);
  }

  public void setSecond(int value) {
    LorleroJNI.GMTime_second_set(swigCPtr, this, value);
  }

  public int getSecond() {
    return LorleroJNI.GMTime_second_get(swigCPtr, this);
  }

  public GMTime() {
    this(LorleroJNI.new_GMTime(), true);
  }

}
