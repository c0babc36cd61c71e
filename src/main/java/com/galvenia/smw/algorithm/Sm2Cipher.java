/*
 * Encrypts and decrypts whole byte arrays or strings with SM2 through an Sm2Utils object built
 * from the KeyPair given to init(Key). Strings are encrypted as UTF-8 bytes and returned
 * Base64-encoded, and decryption reverses these steps. Both string paths write into one buffer
 * held by the instance. The block, stream, IV and parameter methods return zero, empty arrays or
 * null, or throw NotSupportedOperationException, and mode and padding are ignored.
 */
package com.galvenia.smw.algorithm;

import com.galvenia.smw.algorithm.utils.Base64;
import com.galvenia.smw.algorithm.utils.Examiner;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

class Sm2Cipher extends Cipher {

    Sm2Utils sm2Utils = null;

    /**
     * Scratch output for the string methods, overwritten on every call. A result larger than
     * 102400 bytes does not fit, so the byte method returns 0 and the string method returns null.
     */
    byte[] swap = new byte[102400];

    @Override
    public int decrypt(byte[] input, byte[] output) {
        // Null arrays and a missing init both give 0, the same value as a failed or oversized
        // result.
        if (input == null || output == null) return 0;
        if (sm2Utils == null) return 0;
        byte[] plain = sm2Utils.decrypt(input);
        // A plaintext longer than output gives 0 and leaves output untouched.
        if (plain != null && plain.length <= output.length) {
            System.arraycopy(plain, 0, output, 0, plain.length);
            return plain.length;
        }
        return 0;
    }

    @Override
    public long decrypt(InputStream src, OutputStream dst) throws NotSupportedOperationException {
        throw new NotSupportedOperationException();
    }

    @Override
    public String decrypt(String data) {
        // An empty string throws InvalidParameterException, and a null string returns null.
        if (data != null && data.length() == 0)
            throw new InvalidParameterException("data length is zero");
        if (data == null || sm2Utils == null) return null;
        try {
            // The Base64 text is decoded, then decrypted into swap. A length of 0 falls through to
            // null, as does any exception from decoding or decryption.
            int len = decrypt(Base64.decode(data), swap);
            if (len > 0) return new String(swap, 0, len, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int doFinal(byte[] input, int inOffset, int inLength, byte[] output, int outOffset) {
        return 0;
    }

    @Override
    public byte[] doFinal() {
        return new byte[0];
    }

    @Override
    public byte[] doFinal(byte[] input) {
        return new byte[0];
    }

    @Override
    public byte[] doFinal(byte[] input, int inOffset, int inLength) {
        return new byte[0];
    }

    @Override
    public int encrypt(byte[] input, byte[] output) throws UninitializedException {
        // The handle checks run before the null and empty checks on the arrays.
        Examiner.checkHandler(sm2Utils.getLibCtx(), sm2Utils.getPubKeyObject());
        Examiner.checkNull(input, output);
        Examiner.checkEmptyArray(input, output);
        if (sm2Utils == null) return 0;
        byte[] encrypted = sm2Utils.encrypt(input);
        int len = 0;
        // A ciphertext longer than output gives 0, and nothing is copied.
        if (encrypted != null && encrypted.length <= output.length) {
            len = encrypted.length;
            System.arraycopy(encrypted, 0, output, 0, len);
        }
        return len;
    }

    @Override
    public long encrypt(InputStream src, OutputStream dst) throws NotSupportedOperationException {
        throw new NotSupportedOperationException();
    }

    @Override
    public String encrypt(String data) throws UninitializedException {
        // A null string throws NullPointerException here, and an empty one throws
        // InvalidParameterException.
        if (data.length() == 0) throw new InvalidParameterException("data length is zero");
        Examiner.checkHandler(sm2Utils.getPubKeyObject(), sm2Utils.getLibCtx());
        int len;
        String data64 = null;
        try {
            // Only the first len bytes of swap are Base64-encoded. A result of 0 leaves data64
            // null.
            len = encrypt(data.getBytes("UTF-8"), swap);
            if (len > 0)
                data64 = Base64.encode(swap, len);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return data64;
    }

    @Override
    public int getBlockSize() {
        return 0;
    }

    @Override
    public byte[] getIV() {
        return new byte[0];
    }

    @Override
    public int getOutputSize(int inputLength) {
        return 0;
    }

    @Override
    public AlgorithmParameters getParameters() {
        return null;
    }

    /**
     * These three init forms do nothing; only init(Key) builds sm2Utils.
     */
    @Override
    public void init(int mode, Key key, AlgorithmParameters algorithmParameters, SecureRandom secureRandom) {

    }

    @Override
    public void init(int mode, Key key, SecureRandom secureRandom) {

    }

    @Override
    public void init(int mode, Key key, AlgorithmParameterSpec algorithmParameterSpec, SecureRandom secureRandom) {

    }

    @Override
    public boolean init(Key key) {
        Examiner.checkNull(key);
        // The key must be a KeyPair; any other Key type throws ClassCastException. The method
        // returns false whether or not Sm2Utils was built.
        KeyPair keyPair = (KeyPair) key;
        sm2Utils = new Sm2Utils(keyPair);

        return false;
    }

    @Override
    public boolean init(Key key, AlgorithmParameterSpec algorithmParameterSpec) {
        // The parameter spec is ignored.
        return init(key);
    }

    @Override
    public void setMode(String mode) {

    }

    @Override
    public void setPadding(String pad) {

    }

    @Override
    public int update(byte[] input, int inOffset, int inLength, byte[] output, int outOffset) {
        return 0;
    }

    @Override
    public byte[] update(byte[] input, int inOffset, int inLength) {
        return new byte[0];
    }
}
