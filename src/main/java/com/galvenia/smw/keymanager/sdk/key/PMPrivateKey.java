/*
 * Wraps a PMKey as a java.security.PrivateKey, answering algorithm, format and encoding by
 * delegating each call to that key.
 */
package com.galvenia.smw.keymanager.sdk.key;

import java.security.PrivateKey;

/**
 * The private half of a PMKey, as PMSMSignature.initSign takes it.
 */
public class PMPrivateKey implements PrivateKey {
	private final PMKey pmKey;

	public PMPrivateKey(PMKey pmKey) {
		// Stored without a null check; with a null key, the three PrivateKey methods throw
		// NullPointerException.
		this.pmKey = pmKey;
	}

	public PMKey getPmKey() {
		return pmKey;
	}

	@Override
	public String getAlgorithm() {
		return pmKey.getAlgorithm();
	}

	@Override
	public String getFormat() {
		return pmKey.getFormat();
	}

	@Override
	public byte[] getEncoded() {
		return pmKey.getEncoded();
	}
}
