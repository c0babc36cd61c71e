package com.galvenia.smw.algorithm;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * Implements the functionality of a cipher for both symmetric and asymmetric algorithms.
 * 
 */
public abstract class Cipher {
    /**
     * Each thread gets its own 10240-byte scratch area. Threads sharing one Cipher therefore never
     * overwrite each other's output. Every convenience method below copies or decodes the result
     * before returning.
     */
    ThreadLocal<byte[]> swapBuffer = new ThreadLocal<byte[]>() {
        protected byte[] initialValue() {
            return new byte[10240];
        }

    };

    /**
     * Encrypts or decrypts the input buffer and places the result in the output buffer.
     *
     * @param input     The input data to encrypt or decrypt
     * @param output    The output buffer of data, this must be the correct size before calling
     * @return The length of the target array in bytes
     */
    public abstract int update(byte[] input, int inOffset, int inLength, byte[] output, int outOffset)
            throws ShortBufferException;

    /**
     * Encrypts or decrypts the input buffer and returns the result.
     *
     * @param input     The input data to encrypt or decrypt
     * @return The result of the encryption or decryption
     */
    public abstract byte[] update(byte[] input, int inOffset, int inLength);

    /**
     * Encrypts or decrypts the last block of the input buffer if necessary and places the result in the output buffer.
     *
     * @param input     the input to be encrypted or decrypted
     * @param output    the output buffer for the encrypted or decrypted data
     * @return the length of the encrypted or decrypted data
     */
    public abstract int doFinal(byte[] input, int inOffset, int inLength, byte[] output, int outOffset)
            throws IllegalBlockSizeException;

    public abstract byte[] doFinal() throws IllegalBlockSizeException;

    public abstract byte[] doFinal(byte[] input) throws IllegalBlockSizeException;

    /**
     * Encrypts or decrypts the given part of the input array.
     *
     * @param input the input to be encrypted or decrypted
     * @return the output encrypted or decrypted data
     */
    public abstract byte[] doFinal(byte[] input, int inOffset, int inLength) throws IllegalBlockSizeException;

    /**
     * Returns an integer representing the block size for the given algorithm.
     *
     * @return Integer representing the block size for the given algorithm
     */
    public abstract int getBlockSize();


    /**
     * Creates and returns an instance of the {@code AlgorithmParameters} embedded in this cipher.
     *
     * @return Returns an instance of the {@code AlgorithmParameters} embedded in this cipher.
     */
    public abstract AlgorithmParameters getParameters();

    public abstract void init(int mode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidAlgorithmParameterException, InvalidKeyException;

    /**
     * Initialises this cipher.
     *
     * @param mode   Specifies either Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
     * @param key    The encryption or decryption key to use in this operation
     * @param random A source of random bytes if required to initialise the cipher
     */
    public abstract void init(int mode, Key key, SecureRandom random)
            throws InvalidAlgorithmParameterException, InvalidKeyException;

    /**
     * Initialises this cipher.
     *
     * @param mode   Specifies either Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
     * @param key    The encryption or decryption key to use in this operation
     * @param params An instance of AlgorithmParameterSpec for the cipher
     * @param random A source of random bytes if required to initialise the cipher
     */
    public abstract void init(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException, InvalidKeyException;

    /**
     * Returns the IV as a byte array.
     *
     * @return The IV as a byte array
     */
    public abstract byte[] getIV();


    public abstract int getOutputSize(int inputLength);

    /**
     * The input is encoded as UTF-8 and the result is decoded as UTF-8. This returns null when the
     * subclass reports zero or a negative length.
     */
    public String decrypt(String decryStr) throws UninitializedException {
        //根据编码格式获取byte[]类型的字节数组
        try {
            // The scratch area is passed as dst. Output must fit in its 10240 bytes.
            int retLen = this.decrypt(decryStr.getBytes("UTF-8"), swapBuffer.get());
            if (retLen > 0)
                return new String(swapBuffer.get(), 0, retLen, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The result is copied out and trimmed to retLen, so callers never hold the shared scratch
     * array. This returns null when retLen is zero or negative.
     */
    public byte[] decrypt(byte[] input) throws UninitializedException {
        int retLen = this.decrypt(input, swapBuffer.get());
        if (retLen > 0)
            return Arrays.copyOf(swapBuffer.get(), retLen);
        else
            return null;
    }

    /**
     * Writes the result into dst and returns the number of bytes written. The helpers above treat
     * a value of 0 or less as failure.
     */
    public abstract int decrypt(byte[] src, byte[] dst) throws UninitializedException;

    public abstract long decrypt(InputStream src, OutputStream dst) throws NotSupportedOperationException,
            UninitializedException, PMException;

    /**
     * This returns null when the subclass reports zero or a negative length, or when UTF-8
     * encoding fails.
     */
    public String encrypt(String encryStr) throws UninitializedException {
        //根据编码格式获取byte[]类型的字节数组
        try {
            int retLen = this.encrypt(encryStr.getBytes("UTF-8"), swapBuffer.get());
            if (retLen > 0)
                return new String(swapBuffer.get(), 0, retLen);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The result is copied out of the per-thread scratch array. This returns null when retLen is
     * zero or negative.
     */
    public byte[] encrypt(byte[] input) throws UninitializedException {
        int retLen = this.encrypt(input, swapBuffer.get());
        if (retLen > 0)
            return Arrays.copyOf(swapBuffer.get(), retLen);
        else
            return null;
    }

    /**
     * Same contract as decrypt: the result goes into dst and the byte count is returned.
     */
    public abstract int encrypt(byte[] src, byte[] dst) throws UninitializedException;

    public abstract long encrypt(InputStream src, OutputStream dst) throws NotSupportedOperationException,
            UninitializedException, PMException;

    /**
     * Returns an Cipher object that implements the specified cipher algorithm
     * name.
     *
     * @param algorithm Transformation which specifies the operation (or set of operations)
     *                  to be performed and the name of the algorithm to be used
     * @return Handler.getCipherInstance
     */
    public static Cipher getInstance(String algorithm) {
        // The instance is created by the handler. This class does not choose the implementation.
        return Handler.getHandler().getCipherInstance(algorithm);
    }

    /**
     * Initialises this cipher for encryption or decryption.
     *
     * @param key the key to use for encryption or decryption
     * @return true on success
     */
    public abstract boolean init(Key key);

    /**
     * Initialises this cipher for encryption or decryption.
     *
     * @param params an instance of AlgorithmParameterSpec for the cipher
     * @param key    The encryption or decryption key to use in this operation
     * @return true on success
     */
    public abstract boolean init(Key key, AlgorithmParameterSpec params);

    public abstract void setMode(String mode);

    public abstract void setPadding(String pad);
}
