package com.galvenia.smw.algorithm;

/**
 * AES Secret key
 * 
 */
public class AesSecretKey extends SecretKey
{

	/**
	 * Constructs an {@code AesSecretKey} from the given byte array.
	 * 
	 * @param keyData
	 * @param keyLength
	 */
	public AesSecretKey(byte[] keyData, int keyLength)
	{
		// The key is tagged with the algorithm name "aes".
		super(keyData, keyLength, "aes");
	}

}
