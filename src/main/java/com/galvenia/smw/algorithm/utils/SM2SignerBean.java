/*
 * Holds an SM2 signature as fixed-size r and s halves and converts them to and from one r-then-s
 * byte array.
 */
package com.galvenia.smw.algorithm.utils;

import java.io.UnsupportedEncodingException;

/**
 * 签名数据
 */
public class SM2SignerBean {
    /**
     * These lengths are static and non-final, so every instance shares them, and the arrays are
     * sized with their values at construction.
     */
    public static int R_LENGTH = 32;
    public static int S_LENGTH = 32;

    public byte[] r = new byte[R_LENGTH];
    public byte[] s = new byte[S_LENGTH];


    public byte[] exportToRawData() {
        byte[] result = new byte[R_LENGTH + S_LENGTH];
        System.arraycopy(r, 0, result, 0, R_LENGTH);
        System.arraycopy(s, 0, result, R_LENGTH, S_LENGTH);
        return result;
    }

    public void importFromRawData(byte[] input) throws UnsupportedEncodingException {
        importFromRawData(input, input.length);
    }

    public void importFromRawData(byte[] input, int length) throws UnsupportedEncodingException {
        // Exactly 64 is accepted; 63 or 65 is rejected.
        if (length != R_LENGTH + S_LENGTH) {
            throw new UnsupportedEncodingException();
        }
        System.arraycopy(input, 0, r, 0, R_LENGTH);
        System.arraycopy(input, R_LENGTH, s, 0, S_LENGTH);
    }
}
