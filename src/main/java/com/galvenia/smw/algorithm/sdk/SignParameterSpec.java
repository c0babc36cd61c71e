package com.galvenia.smw.algorithm.sdk;

import java.util.ArrayList;

/**
 * SM9 cipher parameters for the signed P7 modes, which need the total input length up front.
 */
public class SignParameterSpec extends AsymmetricParameterSpec {
    private final long inputDataLen;

    public SignParameterSpec(ArrayList<String> recipientList, int decryptBufferLen, long inputDataLen) {
        super(recipientList, decryptBufferLen);
        this.inputDataLen = inputDataLen;
    }

    public long getInputDataLen() {
        return inputDataLen;
    }
}
