package com.galvenia.smw.algorithm.sdk;

import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;

/**
 * Parameters for the SM9 cipher: the recipients (user identities) to encrypt for, and the size of
 * the buffer used for decryption.
 */
public abstract class AsymmetricParameterSpec implements AlgorithmParameterSpec {
    private final ArrayList<String> recipientList;
    private final int decryptBufferLen;

    protected AsymmetricParameterSpec(ArrayList<String> recipientList, int decryptBufferLen) {
        this.recipientList = recipientList;
        this.decryptBufferLen = decryptBufferLen;
    }

    public ArrayList<String> getRecipientList() {
        return recipientList;
    }

    public int getDecryptBufferLen() {
        return decryptBufferLen;
    }
}
