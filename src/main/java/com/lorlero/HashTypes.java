package com.lorlero;

public class HashTypes {
    /**
     * 0x380 equals 896. This is the hash type LorleroMessageDigest uses when none is given.
     */
    public static int defaultType = 0x380;

}
