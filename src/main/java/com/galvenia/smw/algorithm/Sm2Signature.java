/*
 * Signs and verifies whole byte arrays or streams with SM2 through an Sm2Utils object built from
 * the KeyPair given to init(KeyPair). Signing checks the private-key handle, and verifying checks
 * the public-key handle, each together with the library context, before the inputs are checked.
 * The incremental update, no-argument sign and verify, parameter methods and initSign/initVerify
 * do nothing or return an empty array, null or false.
 */
package com.galvenia.smw.algorithm;

import com.galvenia.smw.algorithm.utils.Examiner;

import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

/**
 * SM2签名实现
 */
class Sm2Signature extends Signature {

    Sm2Utils sm2Utils = null;

    public Sm2Signature() {
    }

    @Override
    public Object getParameter(String s) {
        return null;
    }

    @Override
    public boolean init(KeyPair keyPair) {
        Examiner.checkNull(keyPair);
        // Each call replaces the previous Sm2Utils, so calling init again switches to the new key.
        sm2Utils = new Sm2Utils(keyPair);
        return true;
    }

    @Override
    public boolean init(KeyPair keyPair, AlgorithmParameterSpec algorithmParameterSpec) {
        // This form never builds sm2Utils and always returns false, so callers must use
        // init(KeyPair).
        return false;
    }

    @Override
    public void initSign(PrivateKey priKey) {

    }

    @Override
    public void initVerify(PublicKey pubkey) {

    }

    @Override
    public void setParameter(String s, Object o) {

    }

    @Override
    public byte[] sign() {
        return new byte[0];
    }

    @Override
    public byte[] sign(byte[] data) throws UninitializedException {
        // The private-key handle is required for signing. A zero-length data array is rejected,
        // and a null result from Sm2Utils is returned as is.
        Examiner.checkHandler(sm2Utils.getPrvKeyObject(), sm2Utils.getLibCtx());
        Examiner.checkNull(data);
        Examiner.checkEmptyArray(data);
        byte[] sign = null;
        if (sm2Utils != null) sign = sm2Utils.sign(data);
        return sign;
    }

	@Override
	public byte[] sign(InputStream inputStream) throws UninitializedException {
		Examiner.checkHandler(sm2Utils.getPrvKeyObject(), sm2Utils.getLibCtx());
        Examiner.checkNull(inputStream);
        byte[] sign = null;
        // Empty streams are not rejected here, unlike empty arrays in the byte form.
        if (sm2Utils != null) sign = sm2Utils.sign(inputStream);
        return sign;
	}



    @Override
    public void update(byte b) {

    }

    @Override
    public void update(byte[] input, int offset, int len) {

    }

    @Override
    public boolean verify(byte[] signature) {
        return false;
    }

    @Override
    public boolean verify(byte[] signature, byte[] input) throws UninitializedException {
        // The handle checked here is the public-key object, together with the library context.
        Examiner.checkHandler(sm2Utils.getPubKeyObject(), sm2Utils.getLibCtx());
        Examiner.checkNull(input, signature);
        Examiner.checkEmptyArray(input, signature);
        boolean res = false;
        if (sm2Utils != null) {
            // Sm2Utils takes the signature first and the signed data second.
            res = sm2Utils.verify(signature, input);
        }
        return res;
    }

    @Override
    public boolean verify(byte[] signature, InputStream inputStream) throws UninitializedException {
    	Examiner.checkHandler(sm2Utils.getPubKeyObject(), sm2Utils.getLibCtx());
        Examiner.checkNull(inputStream, signature);
        // Only the signature is checked for emptiness; an empty stream goes on to verification.
        Examiner.checkEmptyArray(signature);
        boolean res = false;
        if (sm2Utils != null) {
            res = sm2Utils.verify(signature, inputStream);
        }
        return res;
    }
	
}
