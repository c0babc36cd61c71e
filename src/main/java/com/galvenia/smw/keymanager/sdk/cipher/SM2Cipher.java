/*
 * JCE-style asymmetric cipher for SM2 keys. Only raw mode does any setup: init builds a
 * PMAsymCipher with the key's public context for encryption or its private context for decryption.
 * The PKCS#7-style methods do no work and return 0 or an empty array.
 */
package com.galvenia.smw.keymanager.sdk.cipher;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.key.PMSm2Key;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

public class SM2Cipher extends AsymmetricCipher
{

	@Override
  public void init(int opmode, Key key, AlgorithmParameterSpec params)
  		throws InvalidAlgorithmParameterException 
  {
  
		// The key must be a PMSm2Key. The cast runs outside the try, so any other key type throws
		// ClassCastException rather than InvalidAlgorithmParameterException.
		PMKey pmSk = (PMSm2Key) key;
  	try {
  		// Other algorithm types set nothing up. In raw mode, an opmode other than encrypt or
  		// decrypt creates the cipher without initialising it.
  		if(alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {	
  			pmAsymCipher = new PMAsymCipher();	
  			if(opmode == Cipher.ENCRYPT_MODE) {
  				pmAsymCipher.encryptInit(pmSk.getPubKeyCtx());
  			} else if(opmode == Cipher.DECRYPT_MODE) {
  				pmAsymCipher.decryptInit(pmSk.getPrvKeyCtx());
  			}
  	  }
  	} catch(PMException e){
  		e.printStackTrace();
  		// Native failures surface as the JCE parameter exception that init declares.
  		throw new InvalidAlgorithmParameterException(e.toString());
  	}
  }

	@Override
  public int p7Encrypt(byte[] input, byte[] output) {
	  return 0;
  }

	@Override
  public byte[] doP7Final(byte[] input, int inputOffset, int inputLen) {

    return new byte[0];
  }

	@Override
  public int p7Update(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
	  return 0;
  }

	@Override
  public int doP7Final(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {

	  return 0;
  }

}
