/*
 * Verifying side of the native signature object. It is initialised either for identity-based
 * verification, using the key's common public-key context and the id bytes, or for plain
 * verification using the key's public-key context. update then feeds data, and verify checks a
 * signature, throwing a PMException on any result other than 1.
 */
package com.galvenia.smw.keymanager.sdk.sign;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;

public class PMSignatureVerify extends PMSignatureBase {
    public PMSignatureVerify(int hashType) throws PMException {
        super(hashType);
    }

    public void initIDVerify(PMKey key, String id, boolean isFull) throws PMException {
        // getBytes uses the platform default charset, so the bytes of a non-ASCII id can differ
        // between platforms.
        byte[] idBytes = id.getBytes();
        int idLen = idBytes.length;
        long pubKeyCtx = key.getCommonPubKeyCtx();

        // isFull is passed on as 1 or 0.
        int result = KeyManager.PMSignatureInitIDVerify(SignatureObjectHandle, pubKeyCtx, idBytes, idLen, isFull == true?1:0);
        if(result != 1) {
            System.out.println("PMSignatureInitIDVerify failed " + result);
            throw new PMException(result);
        }
    }

    public void initVerify(PMKey key) throws PMException {
        long pubKeyCtx = key.getPubKeyCtx();
        int result = KeyManager.PMSignatureInitVerify(SignatureObjectHandle, pubKeyCtx);

        if(result != 1) {
            System.out.println("PMSignatureInitVerify failed " + result);
            throw new PMException(result);
        }
    }

    public void verify(byte[] sign, int sign_len) throws PMException {
        int result = KeyManager.PMSignatureVerify(SignatureObjectHandle, sign, sign_len);

        if(result != 1) {
            System.out.println("PMSignatureVerify failed " + result);
            throw new PMException(result);
        }
    }

    /**
     * Feeds the data and then checks the signature, so the data must not already have been passed
     * to update.
     */
    public void verify(byte[] in, long in_len, byte[] signByte, int sign_len) throws PMException {
        update(in, in_len);
        verify(signByte, sign_len);
    }
}
