/*
 * Builds an SM4 secret key from all the bytes of the given array.
 */
package com.galvenia.smw.algorithm;

public class Sm4SecretKey extends SecretKey {

    public Sm4SecretKey(byte[] key, int fpeType) {
        super(key, key.length, "SM4");
    }

}
