/*
 * Signing side of the native signature object. initSign binds a key to the handle created by the
 * base class, update from the base feeds data, and sign finishes. sign either writes into a caller
 * buffer with an in/out length array or allocates MAX_SIGN_LENGTH bytes through ByteArrayTools and
 * returns out.copyNew(). The overloads taking input run update first and then sign.
 */
package com.galvenia.smw.keymanager.sdk.sign;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

public class PMSignature extends PMSignatureBase {

    public PMSignature(int hashType) throws PMException {
        super(hashType);
    }

    public void initSign(PMKey key) throws PMException {

        // The native call receives the key's object handle rather than the PMKey itself.
        int result = KeyManager.PMSignatureInitSign(SignatureObjectHandle, key.getKeyObjectHandle());
        if(result != 1) {
            System.out.println("pmSignatureInitSign failed " + result);
            throw new PMException(result);
        }
    }

    /**
     * in_len is passed on as given, so it can cover less than the whole array.
     */
    public void sign(byte[] in, long in_len, byte[] out, int[] outLen) throws PMException {
        update(in, in_len);
        sign(out, outLen);
    }

    public void sign(byte[] out, int[] outLen) throws PMException {
        int result = KeyManager.PMSignatureSign(SignatureObjectHandle, out, outLen);

        if(result != 1) {
            System.out.println("pmSignatureSign failed " + result);
            throw new PMException(result);
        }
    }

    public byte[] sign() throws PMException {
        ByteArrayTools out = new ByteArrayTools(MAX_SIGN_LENGTH);
        int result = KeyManager.PMSignatureSign(SignatureObjectHandle, out.m_Data, out.m_Length);

        if(result != 1) {
            System.out.println("pmSignatureSign failed " + result);
            throw new PMException(result);
        }

        return out.copyNew();
    }

    public byte[] sign(byte[] in, long in_len) throws PMException {
        update(in, in_len);
        return sign();
    }
}
