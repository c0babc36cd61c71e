/*
 * Opaque native pointer holder with no ownership and no delete. The no-argument constructor and
 * getCPtr on null both give 0.
 */
package com.galvenia.smw.lorlero;

public class SWIGTYPE_p_p_unsigned_char {
  private transient long swigCPtr;

  protected SWIGTYPE_p_p_unsigned_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_unsigned_char() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
