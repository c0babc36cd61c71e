/*
 * Java handle for a native octet-string record whose bytes and length are read and written through
 * KeyManagerJNI calls on the held pointer.
 */
package com.galvenia.smw.keymanager;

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

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record at most once, and only when this object owns it; synchronization keeps
   * finalize and an explicit call from both freeing it, and the pointer is zeroed even when not
   * owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KeyManagerJNI.delete_OctString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOct(byte[] value) {
    KeyManagerJNI.OctString_oct_set(swigCPtr, this, value);
  }

  public byte[] getOct() {
    return KeyManagerJNI.OctString_oct_get(swigCPtr, this);
  }

  public void setOctLen(long value) {
    KeyManagerJNI.OctString_octLen_set(swigCPtr, this, value);
  }

  public long getOctLen() {
    return KeyManagerJNI.OctString_octLen_get(swigCPtr, this);
  }

  public OctString() {
    this(KeyManagerJNI.new_OctString(), true);
  }

}
