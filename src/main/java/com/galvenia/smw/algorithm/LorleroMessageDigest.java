/*
 * Hashes data through a native hash object from the Lorlero bindings. Each constructor creates
 * that object and initialises it, using SM3, a numeric type or a type chosen from a name. The
 * update methods feed bytes and keep a byte count, digest reads the result, and reset
 * re-initialises the same object. When creation or init fails, the handle stays 0 and nothing is
 * thrown.
 */
package com.galvenia.smw.algorithm;

import com.lorlero.HashTypes;
import com.galvenia.smw.algorithm.utils.Examiner;
import com.galvenia.smw.lorlero.Lorlero;
import com.galvenia.smw.lorlero.LorleroConstants;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.Arrays;

class LorleroMessageDigest extends MessageDigest {
    /**
     * Stays 0 when native creation or init fails in a constructor.
     */
    private long digestObject = 0;
    /**
     * Counts the bytes fed in. digest refuses to run while it is 0, and reset clears it.
     */
    private long dataLength = 0;

    public LorleroMessageDigest() {
        long[] mh = new long[1];
        int rv = Lorlero.GMCryptGenHash(mh, LorleroConstants.ALG_HASH_SM3, 0);
        if (rv != LorleroConstants.GM_SUCCESS) {
            return ;
        }
        rv = Lorlero.GMCryptHashInit(mh[0]);
        if (rv != LorleroConstants.GM_SUCCESS) {
            return ;
        }
        digestObject = mh[0];
    }

    /**
     * Passes the caller's numeric hash type straight to the native call.
     */
    public LorleroMessageDigest(int param){
        long[] mh = new long[1];
        int rv = Lorlero.GMCryptGenHash(mh, param, 0);
        if (rv != LorleroConstants.GM_SUCCESS) {
            return ;
        }
        rv = Lorlero.GMCryptHashInit(mh[0]);
        if (rv != LorleroConstants.GM_SUCCESS) {
            return ;
        }
        digestObject = mh[0];
    }

    /**
     * Maps the name through getType before creating the native object.
     */
    public LorleroMessageDigest(String param){
        long[] mh = new long[1];
        int rv = Lorlero.GMCryptGenHash(mh, getType(param), 0);
        if (rv != LorleroConstants.GM_SUCCESS) {
            return ;
        }
        rv = Lorlero.GMCryptHashInit(mh[0]);
        if (rv != LorleroConstants.GM_SUCCESS) {
            return ;
        }
        digestObject = mh[0];
    }

    /**
     * Matches sha1, sha256 and sha512 without regard to case. Any other name, including null,
     * falls back to HashTypes.defaultType.
     */
    public static int getType(String alg)
    {
        int param = HashTypes.defaultType;
        if ("sha1".equalsIgnoreCase(alg)) {
            param = LorleroConstants.ALG_HASH_SHA1;
        }
        else if ("sha256".equalsIgnoreCase(alg)) {
            param = LorleroConstants.ALG_HASH_SHA256;
        }
        else if ("sha512".equalsIgnoreCase(alg)) {
            param = LorleroConstants.ALG_HASH_SHA512;
        }
        return param;
    }

    @Override
    public byte[] digest() {
        if (this.dataLength == 0)
            throw new InvalidParameterException("data length is zero");

        // 256 bytes is the capacity offered to the native call, which writes the real digest
        // length back into length[0].
        int[] length = {256};
        byte[] buff = new byte[length[0]];
        int rv = Lorlero.GMCryptHashFinal(digestObject, buff, length);
        if (rv != LorleroConstants.GM_SUCCESS){
            throw new InvalidParameterException(new PMException(rv).getMessage());
        }

        // Only the bytes the native call reported are returned. If it wrote 32 into length[0], the
        // first 32 bytes of the 256-byte buffer come back.
        return Arrays.copyOfRange(buff, 0, length[0]);
    }

    @Override
    protected void finalize() throws Throwable {
        // Clearing the handle after destroying it means a second call does nothing.
        if (digestObject != 0) {
            Lorlero.GMCryptDestroyHash(digestObject);
            digestObject = 0;
        }
        super.finalize();
    }

    @Override
    public void reset() {
        // Restarts the existing native object instead of creating a new one, so the hash type
        // chosen at construction is kept.
        Lorlero.GMCryptHashInit(digestObject);
        this.dataLength = 0;
    }

    /**
     * Sends a single byte through the array overload with length 1. The second array slot is not
     * passed on.
     */
    public void update(byte i) {
        byte[] input = new byte[2];
        input[0] = i;
        input[1] = 0;
        this.update(input, 0, 1);
        this.dataLength++;
    }

    @Override
    public void update(InputStream stream) {
        Examiner.checkNull(stream);

        int len;

        // Reads in 1024-byte chunks until read returns 0 or -1. An IOException is thrown on as an
        // InvalidParameterException.
        while (true) {
            byte[] input = new byte[1024];
            try {
                len = stream.read(input);
                if (len > 0) {
                    this.update(input, 0, len);
                    this.dataLength += len;
                } else
                    break;
            } catch (IOException e) {
                throw new InvalidParameterException(e.getMessage());
            }

        }
    }

    @Override
    public void update(byte[] input) {
        this.update(input, 0, input.length);
        this.dataLength += input.length;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        Examiner.checkNull(input);
        Examiner.checkPositiveInteger(offset, length);

        byte temp[] = input;
        // The bytes are copied only for a nonzero offset. With offset 0, the original array is
        // passed and only the first length bytes are hashed.
        if(offset != 0) {
            temp = new byte[length];
            System.arraycopy(input, offset, temp, 0, length);
        }

        int rv = Lorlero.GMCryptHashUpdate(digestObject, temp, length);
        if (rv != LorleroConstants.GM_SUCCESS){
            throw new InvalidParameterException(new PMException(rv).getMessage());
        }
        // Each call through this overload adds length to the count, on top of any count its caller
        // adds.
        this.dataLength += length;
    }
}
