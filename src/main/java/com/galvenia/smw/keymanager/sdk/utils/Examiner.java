/*
 * Static argument checks that throw on the first failing value: InvalidParameterException for
 * null, empty or negative input, and UninitializedException for a zero handle.
 */
package com.galvenia.smw.keymanager.sdk.utils;

import com.galvenia.smw.keymanager.sdk.exception.UninitializedException;

import java.security.InvalidParameterException;

public class Examiner {

    public static void checkNull(Object... objects) {

        for (Object object: objects) {
            if (object == null) {
                throw new InvalidParameterException();
            }
        }
    }

    public static void checkHandler(long... handles) throws UninitializedException  {
        for (long handle : handles) {
            if(handle == 0){
                throw new UninitializedException();
            }
        }
    }

    public static void checkEmptyArray(byte[]... arrays){
        for (byte[] array: arrays) {
            // A null array reaches array.length and throws NullPointerException instead.
            if (array.length == 0) {
                throw new InvalidParameterException();
            }
        }
    }

    public static void checkPositiveInteger(int... values){
        for (int value : values) {
            // Zero passes; only values below 0 are rejected.
            if (value < 0) {
                throw new InvalidParameterException();
            }
        }
    }

}
