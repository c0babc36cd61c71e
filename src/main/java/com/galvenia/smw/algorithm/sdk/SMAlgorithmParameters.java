package com.galvenia.smw.algorithm.sdk;

import com.galvenia.smw.keymanager.sdk.keydata.SM9KeyInfo;

import java.security.AlgorithmParameters;
import java.util.ArrayList;

/**
 * What an SM9 P7 decryption reports: the signers and the recipients of the envelope. It has no
 * AlgorithmParametersSpi behind it, so the AlgorithmParameters methods themselves are not usable.
 */
public class SMAlgorithmParameters extends AlgorithmParameters {
    private ArrayList<SM9KeyInfo> signerList;
    private ArrayList<SM9KeyInfo> recipientList;

    public SMAlgorithmParameters() {
        super(null, null, "SM9");
    }

    /**
     * Takes the NUL-padded "user:domain:version;..." lists the native decryption fills in.
     */
    public SMAlgorithmParameters(byte[] signerList, byte[] encryList) {
        this();
        this.signerList = SM9KeyInfo.ConvertListToBean(new String(signerList).trim());
        this.recipientList = SM9KeyInfo.ConvertListToBean(new String(encryList).trim());
    }

    public void setRecipientList(ArrayList<SM9KeyInfo> recipientList) {
        this.recipientList = recipientList;
    }

    public ArrayList<SM9KeyInfo> getRecipientList() {
        return recipientList;
    }

    public ArrayList<SM9KeyInfo> getSignerList() {
        return signerList;
    }

    public void setSignerList(ArrayList<SM9KeyInfo> signerList) {
        this.signerList = signerList;
    }
}
