package com.galvenia.smw.algorithm.utils;

/**
 * Standard Base64 (java.util.Base64). decode throws IllegalArgumentException on bad input.
 */
public class Base64 {

    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }

    /**
     * Encodes the first len bytes.
     */
    public static String encode(byte[] data, int len) {
        return java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOf(data, len));
    }
}
