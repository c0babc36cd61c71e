/*
 * Holds the address of a native record and reads and writes its InterfaceType and USBType ints
 * through KeyManagerJNI. The public constructor allocates the record and owns it, and delete
 * releases it at most once.
 */
package com.galvenia.smw.keymanager;

public class PMUSBTYPE {
  /**
   * Native address. It is zero after delete, or when a wrapper is built with a zero address.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PMUSBTYPE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper instead of dereferencing it.
   */
  protected static long getCPtr(PMUSBTYPE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing ownership before the native free, and zeroing the address afterwards, makes any
    // later delete do nothing, including the one called from finalize.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KeyManagerJNI.delete_PMUSBTYPE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setInterfaceType(int value) {
    KeyManagerJNI.PMUSBTYPE_InterfaceType_set(swigCPtr, this, value);
  }

  public int getInterfaceType() {
    return KeyManagerJNI.PMUSBTYPE_InterfaceType_get(swigCPtr, this);
  }

  public void setUSBType(int value) {
    KeyManagerJNI.PMUSBTYPE_USBType_set(swigCPtr, this, value);
  }

  public int getUSBType() {
    return KeyManagerJNI.PMUSBTYPE_USBType_get(swigCPtr, this);
  }

  public PMUSBTYPE() {
    this(KeyManagerJNI.new_PMUSBTYPE(), true);
  }

}
