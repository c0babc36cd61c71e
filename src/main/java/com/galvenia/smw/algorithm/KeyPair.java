/*
 * Holds an SM2 key pair in one of two forms: raw private and public key bytes with their lengths,
 * or a pair of native key handles given as longs. The no-arg constructor generates the bytes in
 * the native library under the default password. The byte and hex constructors wrap keys from the
 * caller and set the password to an empty string. Accessors return the stored arrays and handles
 * directly, and getEncoded and getFormat return null.
 */
package com.galvenia.smw.algorithm;

import com.lorlero.LORLEROLib;
import com.lorlero.LorleroException;
import com.galvenia.smw.algorithm.utils.Util;

import java.security.Key;
import java.util.Arrays;

/**
 * 密钥对，目前仅支持SM2
 */
public class KeyPair implements Key {
    /**
     * Starting value of prvKeyPassword. Only the no-arg and handle constructors keep it.
     */
    public static final String DEFAULT_PRV_KEY_PASSWORD = "DEFAULT_PRV_KEY_PASSWORD_PLACEHOLDER";
    private byte[] priKey = null;
    private byte[] pubKey = null;
    private String prvKeyPassword = DEFAULT_PRV_KEY_PASSWORD;
    private int priKeyLength;
    private int pubKeyLength;
    /**
     * Zero means no native handle. Only the (long, long) constructor sets these, and it leaves
     * both byte arrays null and both lengths 0.
     */
    private long pubKeyObject = 0;
    private long prvKeyObject = 0;

    /**
     * Generates an SM2 pair in the native library under the default password. The native call
     * writes the real lengths into pubLen and prvLen, and both arrays are trimmed to them. On
     * LorleroException the keys stay null and the lengths stay 0.
     */
    public KeyPair() {
        // Scratch buffers for the native call. The real key sizes come back in pubLen and prvLen
        // and are used to trim the copies.
        byte[] pub = new byte[128];
        byte[] prv = new byte[128];
        int[] pubLen = new int[1];
        int[] prvLen = new int[1];
        try {
            LORLEROLib.getInstance().generateSM2KeyPair(prvKeyPassword, prv, prvLen, pub, pubLen,
                    256, 1);
            this.pubKey = Arrays.copyOfRange(pub, 0, pubLen[0]);
            this.priKey = Arrays.copyOfRange(prv, 0, prvLen[0]);
            this.priKeyLength = prvLen[0];
            this.pubKeyLength = pubLen[0];
        } catch (LorleroException e) {
            e.printStackTrace();
        }
    }

    public KeyPair(long pubkeyCtx, long prvKeyCtx) {
        this.pubKeyObject = pubkeyCtx;
        this.prvKeyObject = prvKeyCtx;
    }

    public KeyPair(String priKeyHex, String pubKeyHex) {
        // When decoding gives null, the matching length field stays 0.
        this.priKey = Util.hexStringToBytes(priKeyHex);
        this.pubKey = Util.hexStringToBytes(pubKeyHex);
        if (priKey != null)
            this.priKeyLength = priKey.length;
        if (pubKey != null)
            this.pubKeyLength = pubKey.length;
        this.prvKeyPassword = "";
    }

    /**
     * @param priKey 私钥
     * @param pubKey 公钥
     */
    public KeyPair(byte[] priKey, byte[] pubKey) {
        // The arrays are stored without copying, so later changes by the caller show through
        // getPriKey and getPubKey.
        this.priKey = priKey;
        this.pubKey = pubKey;
        if (priKey != null)
            this.priKeyLength = priKey.length;
        if (pubKey != null)
            this.pubKeyLength = pubKey.length;
        // Keys supplied by the caller carry an empty password instead of the default.
        this.prvKeyPassword = "";
    }

    @Override
    public String getAlgorithm() {
        return "SM2";
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }

    @Override
    public String getFormat() {
        return null;
    }

    public byte[] getPriKey() {
        // Returns the internal array, so changes to it alter this pair.
        return this.priKey;
    }

    public String getPriKeyHexString() {
        // Gives an empty string, not null, when there are no private bytes, for example after the
        // handle constructor.
        return this.priKey == null ? "" : Util.byteToHex(this.priKey);
    }

    public int getPriKeyLength() {
        return priKeyLength;
    }

    public long getPrvKeyObject() {
        return prvKeyObject;
    }

    public String getPrvKeyPassword() {
        return this.prvKeyPassword;
    }

    public byte[] getPubKey() {
        return this.pubKey;
    }

    public String getPubKeyHexString() {
        return this.pubKey == null ? "" : Util.byteToHex(this.pubKey);
    }

    public int getPubKeyLength() {
        return this.pubKeyLength;
    }

    public long getPubKeyObject() {
        return pubKeyObject;
    }
}
