/*
 * Opaque holder for a native CertificateContext address, with no ownership and no release method.
 */
package com.galvenia.smw.keymanager;

public class SWIGTYPE_p_CertificateContext {
  private transient long swigCPtr;

  /**
   * futureUse is ignored.
   */
  protected SWIGTYPE_p_CertificateContext(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CertificateContext() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CertificateContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
