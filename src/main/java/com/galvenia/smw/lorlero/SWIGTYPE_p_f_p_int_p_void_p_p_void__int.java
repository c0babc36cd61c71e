/*
 * Opaque holder for a native pointer passed to and from LorleroJNI. It owns nothing, has no
 * delete, and ignores futureUse.
 */
package com.galvenia.smw.lorlero;

public class SWIGTYPE_p_f_p_int_p_void_p_p_void__int {
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_p_int_p_void_p_p_void__int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_int_p_void_p_p_void__int() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_int_p_void_p_p_void__int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
