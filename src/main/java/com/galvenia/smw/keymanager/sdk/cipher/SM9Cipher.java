/*
 * JCE-style cipher for SM9 keys with two paths. Raw mode uses PMAsymCipher with a single recipient
 * identity. The P7 modes use PMEnvelopCipher to build or open enveloped, signed, or
 * signed-and-enveloped data. init selects the envelope type and initialises the native object for
 * encrypting or decrypting. p7Update streams chunks, and doP7Final finishes and, on decryption,
 * records the recipient or signer list in SMAlgorithmParameters. p7Encrypt instead does a one-shot
 * encryption through the static SM9P7Encrypt.
 */
package com.galvenia.smw.keymanager.sdk.cipher;

import com.galvenia.smw.algorithm.sdk.AsymmetricParameterSpec;
import com.galvenia.smw.algorithm.sdk.SM9ParameterSpec;
import com.galvenia.smw.algorithm.sdk.SMAlgorithmParameters;
import com.galvenia.smw.algorithm.sdk.SignParameterSpec;
import com.galvenia.smw.algorithm.utils.ArraysUtils;
import com.galvenia.smw.algorithm.utils.Examiner;
import com.galvenia.smw.keymanager.ENVELOP_ATTR_TYPE;
import com.galvenia.smw.keymanager.ENVELOP_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.key.PMSm9Key;
import com.galvenia.smw.keymanager.sdk.keydata.SM9KeyInfo;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public class SM9Cipher extends AsymmetricCipher
{
	// encrypt or sign and enveloped

	private ArrayList<String> recipientList = null;
	/**
	 * Set by init from the algorithm type; p7Encrypt passes it to SM9P7Encrypt.
	 */
	private ENVELOP_TYPE			envelopType	= ENVELOP_TYPE.ENVELOP_ENVELOPED;
	/**
	 * Output buffer size used by the buffer-allocating doP7Final when decrypting.
	 */
	private int decryptBufferLen = 1024;

	@Override
  public void init(int opmode, Key key, AlgorithmParameterSpec params)
  		throws InvalidAlgorithmParameterException {
		AsymmetricParameterSpec sm9Params;
		// Any params that is not an SM9ParameterSpec is cast to SignParameterSpec.
		if(params instanceof SM9ParameterSpec)
			sm9Params = (SM9ParameterSpec)params;
		else
			sm9Params = (SignParameterSpec)params;

		// Values up to 1024 become 1024: for example, 512 gives 1024 and 4096 stays 4096.
		decryptBufferLen = (sm9Params.getDecryptBufferLen() > 1024) ? sm9Params.getDecryptBufferLen(): 1024;
		if(opmode == Cipher.ENCRYPT_MODE){
			// A recipient list is read only when encrypting.
			this.recipientList = sm9Params.getRecipientList();
			Examiner.checkNull(recipientList);
		}
		PMKey pmSk = (PMSm9Key) key;
  	try {
  		if(alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {	
  			pmAsymCipher = new PMAsymCipher();	
  			if(opmode == Cipher.ENCRYPT_MODE) {
  				// Raw encryption uses only the first recipient, with flag 1.
  				String recipient = recipientList.get(0);
  				pmAsymCipher.encryptInitID(pmSk.getPubKeyCtx(), recipient, 1);
  			} else if(opmode == Cipher.DECRYPT_MODE) {
  				pmAsymCipher.decryptInit(pmSk.getPrvKeyCtx());
  			}
  			// Raw mode stops here and does not touch the envelope cipher.
  			return;
  	  }
  	  
  	  initEnvelopCipher();
  	  long userPrvKeyCtx = 0;
  	  // userPrvKeyCtx stays 0 for plain enveloping, and the signing modes pass the key's private
  	  // context.
  	  if(alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_P7) {
  			envelopType = ENVELOP_TYPE.ENVELOP_ENVELOPED;
  		} else if(alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_P7SIGN){
  			envelopType = ENVELOP_TYPE.ENVELOP_SIGNED;
  			userPrvKeyCtx = pmSk.getPrvKeyCtx();
  		} else if(alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_P7SIGNANDENVELOPED) {
  			envelopType = ENVELOP_TYPE.ENVELOP_SIGNEDANDENVELOPED;
  			userPrvKeyCtx = pmSk.getPrvKeyCtx();
  		}
  		if(opmode == Cipher.ENCRYPT_MODE){
  			// Recipients are joined with ";" into one string for the native init.
  			String recipList = ArraysUtils.toString(recipientList, ";");
  			pmEnvelopCipher.initSM9Encrypt(pmSk.getPubKeyCtx(), userPrvKeyCtx, recipList, envelopType, 0, 0);
  			// The signing modes read the input length from params, so params must be a
  			// SignParameterSpec here.
  			if(alg != ASYM_CIPHER_TYPE.ASYM_CIPHER_P7){
  				long length = ((SignParameterSpec)params).getInputDataLen();
  				pmEnvelopCipher.pmEnvelopCipherSetAttributeLong(ENVELOP_ATTR_TYPE.ENVELOP_ATTR_DATALEN,
  						length, 0);
  	    }
  		} else if(opmode == Cipher.DECRYPT_MODE){
  			pmEnvelopCipher.initDecrypt();
  		}
  	    
  	  } catch(PMException e){
  		throw new InvalidAlgorithmParameterException(e.toString());
  	  }
  }

	@Override
  public int p7Encrypt(byte[] input, byte[] output) {
		// Returns 0 without doing anything when there are no recipients.
		if(recipientList != null && recipientList.size() > 0){
			try{
				String recipList = ArraysUtils.toString(recipientList, ";");
				// Capacity passed to the native call is the input length plus 2048 bytes, so
				// output must be at least that long.
				int[] outLen = new int[] {input.length + 2048};
				PMEnvelopCipher.SM9P7Encrypt(recipList, pmKey, envelopType, 0, input, input.length, output, outLen);
				return outLen[0];
			}catch (PMException e) {
				// Native failures become an unchecked IllegalArgumentException.
				throw new IllegalArgumentException(e.getMessage());
			}
		}
	  return 0;
  }

	@Override
  // java code
  public byte[] doP7Final(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException{
		byte[] output = null;
		try{
			// Encryption sizes the buffer by getMinLength: for example, 1 recipient gives 8948
			// bytes. Decryption uses decryptBufferLen, and the result is trimmed to the bytes
			// produced.
			output = new byte[opmode == Cipher.ENCRYPT_MODE ? PMEnvelopCipher.getMinLength(recipientList.size()) : decryptBufferLen];
			int bytesOutput = doP7Final(input, inputOffset, inputLen, output, 0);
			return Arrays.copyOfRange(output, 0, bytesOutput);
		}catch(Exception e){
			e.printStackTrace();
			throw new IllegalBlockSizeException(e.getMessage());
		}
  }

	@Override
  // jni code
  public int doP7Final(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws IllegalBlockSizeException {
		// Capacity is the space from outputOffset to the end of output.
		int[] outLen = {output.length - outputOffset};
		try {
			pmEnvelopCipher.doFinal(input, inputOffset, inputLen, output, outputOffset, outLen);
			if (opmode == Cipher.DECRYPT_MODE) {
				smAlgorithmParameters = new SMAlgorithmParameters();
				// After decryption, P7 mode reads the recipient list through a 2048-byte buffer,
				// and the signing modes read the signer list through a 1024-byte buffer. Only the
				// returned length is turned into the string.
				if (alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_P7) {
					byte[] tempArray = new byte[2048];
					int[] lengthArray = new int[]{2048};
					pmEnvelopCipher.pmEnvelopCipherGetAttributeString(ENVELOP_ATTR_TYPE.ENVELOP_ATTR_RECPLIST, tempArray, lengthArray);
					ArrayList<SM9KeyInfo> recpList = SM9KeyInfo.ConvertListToBean(new String(tempArray, 0, lengthArray[0]));
					smAlgorithmParameters.setRecipientList(recpList);
				} else {
					byte[] tempArray = new byte[1024];
					int[] lengthArray = new int[]{1024};
					pmEnvelopCipher.pmEnvelopCipherGetAttributeString(ENVELOP_ATTR_TYPE.ENVELOP_ATTR_SIGNLIST, tempArray, lengthArray);
					ArrayList<SM9KeyInfo> signerList = SM9KeyInfo.ConvertListToBean(new String(tempArray, 0, lengthArray[0]));
					smAlgorithmParameters.setSignerList(signerList);
				}
			}
		} catch (PMException e) {
			// Code -102 is reported as an already finished operation, and any other code passes
			// its message on.
			if (e.getStatus() == -102) {
				throw new IllegalBlockSizeException("operation already finished");
			}
			e.printStackTrace();
			throw new IllegalBlockSizeException(e.getMessage());
		}
		return outLen[0];
  }

	@Override
  // jni code
  public int p7Update(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException{
		// Raises MAX_UPDATE_LENGTH to at least the largest input length seen.
		if (inputLen > MAX_UPDATE_LENGTH) {
			MAX_UPDATE_LENGTH = inputLen;
		}
		// Output goes first to a temporary buffer of inputLen + 2048 bytes: for example, a
		// 1000-byte chunk gets 3048.
		int[] outLen = {inputLen + 2048};
		byte[] outputTemp = new byte[outLen[0]];
		try {
			pmEnvelopCipher.update(input, inputOffset, inputLen, outputTemp, 0, outLen);
		} catch (PMException e) {
			// Code -100 is reported as a short output buffer, and any other code passes its
			// message on.
			if (e.getStatus() == -100) {
				throw new ShortBufferException("need more output buffer size");
			}
			e.printStackTrace();
			throw new ShortBufferException(e.getMessage());
		}
		// output must have room for outLen[0] bytes from outputOffset.
		System.arraycopy(outputTemp, 0, output, outputOffset, outLen[0]);
  	return outLen[0];
  }

}
