/*
 * Java handle over a native record holding a domain OctString and a serial, kept both as a number
 * and as an OctString. Each accessor forwards the stored pointer to LorleroJNI. The public
 * constructor makes and owns a new record, and delete, called directly or from finalize, releases
 * it at most once.
 */
package com.galvenia.smw.lorlero;

public class DomainAndSerial {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DomainAndSerial(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DomainAndSerial obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native delete and the pointer is zeroed after it, so a second
   * call, such as finalize after an explicit delete, frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LorleroJNI.delete_DomainAndSerial(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDomain(OctString value) {
    LorleroJNI.DomainAndSerial_domain_set(swigCPtr, this, OctString.getCPtr(value), value);
  }

  public OctString getDomain() {
    long cPtr = LorleroJNI.DomainAndSerial_domain_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OctString(cPtr, false);
  }

  public void setSerial(long value) {
    LorleroJNI.DomainAndSerial_serial_set(swigCPtr, this, value);
  }

  public long getSerial() {
    return LorleroJNI.DomainAndSerial_serial_get(swigCPtr, this);
  }

  public void setStrSerial(OctString value) {
    LorleroJNI.DomainAndSerial_strSerial_set(swigCPtr, this, OctString.getCPtr(value), value);
  }

  public OctString getStrSerial() {
    long cPtr = LorleroJNI.DomainAndSerial_strSerial_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OctString(cPtr, false);
  }

  public DomainAndSerial() {
    this(LorleroJNI.new_DomainAndSerial(), true);
  }

}
