package com.galvenia.smw.algorithm.sdk;

import java.util.ArrayList;

/**
 * SM9 cipher parameters for the raw and enveloped (P7) modes.
 */
public class SM9ParameterSpec extends AsymmetricParameterSpec {
    public SM9ParameterSpec(ArrayList<String> recipientList, int decryptBufferLen) {
        super(recipientList, decryptBufferLen);
    }
}
