/*
 * Stores the given bytes and length as a SecretKey labelled "SM4".
 */
package com.galvenia.smw.keymanager.sdk.key;

import com.galvenia.smw.algorithm.SecretKey;

public class PMSymSecretKey extends SecretKey {

	public PMSymSecretKey(byte[] data, int len) {
		super(data, len, "SM4");
	}
}
