/*
 * Java handle over a native validity record that holds two GMTime values. The public constructor
 * allocates and owns the record, and delete frees it at most once.
 */
package com.galvenia.smw.lorlero;

public class Validity {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Validity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Validity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LorleroJNI.delete_Validity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Unlike the OctString setters of DomainAndSerial, these pass the GMTime object itself to
   * LorleroJNI rather than its pointer.
   */
  public void setNATime(GMTime value) {
    LorleroJNI.Validity_nATime_set(swigCPtr, this, value);
  }

  public GMTime getNATime() {
    return LorleroJNI.Validity_nATime_get(swigCPtr, this);
  }

  public void setNBTime(GMTime value) {
    LorleroJNI.Validity_nBTime_set(swigCPtr, this, value);
  }

  public GMTime getNBTime() {
    return LorleroJNI.Validity_nBTime_get(swigCPtr, this);
  }

  public Validity() {
    this(LorleroJNI.new_Validity(), true);
  }

}
