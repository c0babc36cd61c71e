/*
 * Specializes PMKey for SM2. Its constructors create the native key either from a PMKeyData or
 * from raw public and private key bytes. Static helpers generate a key pair through Lorlero and
 * package it as SM2 PMKeyData. PrepareZ fills a 32-byte Z value from whichever key contexts are
 * present.
 */
package com.galvenia.smw.keymanager.sdk.key;

import com.galvenia.smw.lorlero.Lorlero;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.keydata.PMKeyData;


public class PMSm2Key extends PMKey {

	public PMSm2Key() {

	}

	public PMSm2Key(PMEngine engine, PMKeyData keydata) throws PMException {
		create(engine, keydata);
	}

	/**
	 * Each length gives how many bytes of its array belong to that key.
	 */
	public PMSm2Key(PMEngine engine, byte[] pubKey, int pubKeyLen, byte[] prvKey, int prvKeyLen) throws PMException {
		PMKeyData keydata = new PMKeyData(PMKEYTYPE.PMKEYTYPE_SM2);
		keydata.setPubKeyData(pubKey, pubKeyLen);
		keydata.setPrvKeyData(prvKey, prvKeyLen);
		create(engine, keydata);
	}

	/**
	 * value() is passed to Lorlero.GenerateSM2KeyPair as the key length.
	 */
	public enum SM2_KEY_LENGTH {
		PSIZE_128(128), PSIZE_256(256);

		private int _value;

		SM2_KEY_LENGTH(int value) {
			_value = value;
		}

		public int value() {
			return _value;
		}
	}

	public static PMKeyData generateSM2KeyPair() throws PMException {
		return generateSM2KeyPair(SM2_KEY_LENGTH.PSIZE_256);
	}

	public static PMKeyData generateSM2KeyPair(SM2_KEY_LENGTH length) throws PMException {
		// Both buffers hold 256 bytes, and their length arrays start at 256 as the capacity. The
		// generator replaces those lengths with the actual sizes, which are then used to build the
		// PMKeyData.
		byte[] pubKeyData = new byte[256];
		int pubKeyLen[] = { 256 };
		byte[] prvKeyData = new byte[256];
		int prvKeyLen[] = { 256 };

		generateSM2KeyPair(pubKeyData, pubKeyLen, prvKeyData, prvKeyLen, length);
		PMKeyData keydata = new PMKeyData(PMKEYTYPE.PMKEYTYPE_SM2);
		keydata.setPubKeyData(pubKeyData, pubKeyLen[0]);
		keydata.setPrvKeyData(prvKeyData, prvKeyLen[0]);
		return keydata;
	}


	public static void generateSM2KeyPair(byte[] pubKey, int pubKeyLen[], byte[] prvKey, int prvKeyLen[],
			SM2_KEY_LENGTH length) throws PMException {
		int ret;
		ret = Lorlero.GenerateSM2KeyPair(pubKey, pubKeyLen, prvKey, prvKeyLen, "".getBytes(), 0L, length.value(), 1L);
		if (ret != 1) {
			System.out.println("generateSM2KeyPair failed " + ret);
			throw new PMException(ret);
		}
	}

	// Computes the SM2 Z value with the default user ID, using the public and/or private key context
	public byte[] PrepareZ() throws PMException {
		// Both Z calls write into this same buffer, so when both contexts exist the returned bytes
		// come from SM2PrepareSignZ.
		byte[] zVerify = new byte[32];
		long ctx;
		try {
			ctx = getPubKeyCtx();
		} catch (PMException e) {
			e.printStackTrace();
			ctx = 0;
		}
		// A failed context lookup becomes 0 and skips this step; getPubKeyCtx is called a second
		// time to supply the argument.
		if (ctx > 0) {
			int ret = Lorlero.SM2PrepareVerifyZ(getPubKeyCtx(), "1234567812345678".getBytes(),
					"1234567812345678".getBytes().length, zVerify, 0L);
			if (ret != 1) {
				throw new PMException(ret);
			}
		}
		try {
			ctx = getPrvKeyCtx();
		} catch (PMException e) {
			e.printStackTrace();
			ctx = 0;
		}
		// The same pattern applies to the private context; a non-1 result from the sign call
		// throws with that code.
		if (ctx > 0) {
			int ret = Lorlero.SM2PrepareSignZ(getPrvKeyCtx(), "1234567812345678".getBytes(),
					"1234567812345678".getBytes().length, zVerify, 0L);
			if (ret != 1) {
				throw new PMException(ret);
			}
		}
		return zVerify;
	}
}
