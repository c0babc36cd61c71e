/*
 * Java handle over a native byte string, kept as a byte array and a separate length, each set and
 * read by its own LorleroJNI call. Instances that other handles' getters return are non-owning, so
 * their delete only zeroes the pointer.
 */
package com.galvenia.smw.lorlero;

public class OctString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected OctString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OctString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LorleroJNI.delete_OctString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOct(byte[] value) {
    LorleroJNI.OctString_oct_set(swigCPtr, this, value);
  }

  public byte[] getOct() {
    return LorleroJNI.OctString_oct_get(swigCPtr, this);
  }

  /**
   * The length is stored apart from the array, so nothing here keeps it equal to the array's
   * length.
   */
  public void setOctLen(long value) {
    LorleroJNI.OctString_octLen_set(swigCPtr, this, value);
  }

  public long getOctLen() {
    return LorleroJNI.OctString_octLen_get(swigCPtr, this);
  }

  public OctString() {
    this(LorleroJNI.new_OctString(), true);
  }

}
