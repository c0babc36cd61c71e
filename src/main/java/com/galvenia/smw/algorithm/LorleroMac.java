/*
 * Computes a MAC by driving a native MAC object through the Lorlero bindings. init creates the
 * native handle, sets the key on it as its secret attribute and starts the MAC. update feeds bytes
 * and adds to a running byte count, and doFinal reads out macLength bytes. reset rebuilds the
 * handle with the stored key and clears the count. finalize destroys the handle.
 */
package com.galvenia.smw.algorithm;

import com.galvenia.smw.algorithm.utils.Examiner;
import com.galvenia.smw.lorlero.Lorlero;
import com.galvenia.smw.lorlero.LorleroConstants;

import java.security.InvalidParameterException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

public class LorleroMac extends Mac {

    /**
     * A value of 0 means init has not yet produced a native MAC object. update and doFinal check
     * it first.
     */
    long macHandler = 0;
    SecretKey secretKey;
    int internalAlgorithm;
    int macLength;
    ThreadLocal<byte[]> swapBuffer;
    /**
     * Counts the bytes passed to update since init or reset. doFinal refuses to finish when the
     * count is 0.
     */
    int dataLength = 0;
    public LorleroMac(int internalAlgorithm, int macLength)
    {
        this.internalAlgorithm = internalAlgorithm;
        this.macLength = macLength;

        // The buffer is placed only in the constructing thread's slot.
        swapBuffer = new ThreadLocal();
        swapBuffer.set(new byte[this.macLength]);
    }

    @Override
    public byte[] doFinal() throws UninitializedException {
        Examiner.checkHandler(this.macHandler);

        if (this.dataLength == 0)
            throw new InvalidParameterException("data length is zero");

        // A one-element array, so the native call can write a length back. The returned buff
        // always has macLength bytes.
        int[] length = {this.macLength};
        byte[] buff = new byte[length[0]];
        int rv = Lorlero.GMCryptMACFinal(macHandler, buff, length);
        if (rv != LorleroConstants.GM_SUCCESS)
        {
            throw new InvalidParameterException();
        }
        return buff;
    }

    @Override
    public byte[] doFinal(byte[] input) throws UninitializedException {
        this.update(input, 0, input.length);
        return this.doFinal();
    }

    @Override
    protected void finalize() throws Throwable {
        if (macHandler != 0) {
            Lorlero.GMCryptDestroyMAC(macHandler);
            macHandler = 0;
        }
        super.finalize();
    }

    @Override
    public int getMacLength() {
        return this.macLength;
    }

    @Override
    public void init(SecretKey secretKey) {
        Examiner.checkNull(secretKey, secretKey.keyData);

        this.secretKey = secretKey;
        long[] mh = new long[1];
        // The native call returns the new handle in mh[0]. The key attribute must be set before
        // GMCryptMACInit runs.
        int rv = Lorlero.GMCryptGenMAC(mh, this.internalAlgorithm, 0);
        if (rv == LorleroConstants.GM_SUCCESS) {
            macHandler = mh[0];
            Lorlero.SetMACAttributeString(macHandler, LorleroConstants.MAC_ATTR_SECRET,
                    secretKey.keyData, secretKey.keyLength);
            Lorlero.GMCryptMACInit(macHandler);
        } else {
            throw new InvalidParameterException();
        }
    }

    @Override
    public void init(SecretKey secretKey, AlgorithmParameterSpec params) {
        this.init(secretKey);
    }

    @Override
    public void init(Key key, AlgorithmParameterSpec params) {
        this.init((SecretKey)key);
    }

    @Override
    public void reset() {
        // Runs only after a successful init. It destroys the old handle and builds a new one with
        // the same key rather than reusing it.
        if (this.macHandler != 0 && this.secretKey != null) {
            Lorlero.GMCryptDestroyMAC(macHandler);

            long[] mh = new long[1];
            int rv = Lorlero.GMCryptGenMAC(mh, this.internalAlgorithm, 0);
            if (rv != LorleroConstants.GM_SUCCESS){
                throw new InvalidParameterException();
            }
            this.macHandler = mh[0];
            Lorlero.SetMACAttributeString(macHandler, LorleroConstants.MAC_ATTR_SECRET,
                    secretKey.keyData, secretKey.keyLength);
            Lorlero.GMCryptMACInit(macHandler);
            this.dataLength = 0;
        }
    }

    @Override
    public void update(byte[] input, int offset, int length) throws UninitializedException {
        Examiner.checkHandler(this.macHandler);

        Examiner.checkNull(input);
        Examiner.checkPositiveInteger(offset, length);

        byte temp[] = input;
        // A slice is copied out when it does not cover the whole array. For a 10-byte input with
        // offset 2 and length 5, bytes 2 to 6 are sent.
        if(offset != 0 || input.length != length) {
            temp = Arrays.copyOfRange(input, offset, offset + length);
        }

        if (Lorlero.GMCryptMACUpdate(macHandler, temp, temp.length)
                != LorleroConstants.GM_SUCCESS) {
            throw new IllegalArgumentException();
        }
        // The update only counts toward doFinal's non-empty check after the native call succeeds.
        this.dataLength += length;
    }
}
