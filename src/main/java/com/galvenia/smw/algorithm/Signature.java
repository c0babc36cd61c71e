/*
 * Abstract signing API whose getInstance resolves the name through the shared Handler. The Handler
 * creates the registered class and passes the name to it with setParameter. Implementations take a
 * KeyPair in init before signing or verifying. The byte-array and stream forms sign or check a
 * whole input in one call.
 */
package com.galvenia.smw.algorithm;

import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

public abstract class Signature {
    /**
     * Throws UnsupportedAlgorithmException for an unregistered name. Case is ignored in the
     * lookup.
     */
    public static Signature getInstance(String algorithm) {
    	return Handler.getHandler().getSignatureInstance(algorithm);
    }

    public abstract Object getParameter(String param);
    

    public abstract boolean init(KeyPair keyPair);
    
    public abstract boolean init(KeyPair keyPair,AlgorithmParameterSpec param);

    public abstract void initSign(PrivateKey priKey);
    
    public abstract void initVerify(PublicKey pubkey);
    
    public abstract void setParameter(String param, Object parmValue);

    public abstract byte[] sign() throws SignatureException;

    public abstract byte[] sign(byte[] data) throws UninitializedException;

	public abstract byte[] sign(InputStream inputStream) throws UninitializedException;
	
	public abstract void update(byte b) throws SignatureException;

    public abstract void update(byte input[], int offset, int len)
            throws SignatureException;

    public abstract boolean verify(byte signature[]);

    public abstract boolean verify(byte signature[], byte[] input) throws UninitializedException;
    
    public abstract boolean verify(byte signature[], InputStream inputStream)  throws UninitializedException;
 
}
