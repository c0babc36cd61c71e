package com.galvenia.smw.keymanager.sdk.key;

import java.security.PublicKey;

/**
 * The public half of a PMKey, as PMSMSignature.initVerify takes it. For SM9 keys the signer is
 * the identity the signature is verified against.
 */
public class PMPublicKey implements PublicKey {
	private final PMKey pmKey;
	private final String signer;

	public PMPublicKey(PMKey pmKey, String signer) {
		this.pmKey = pmKey;
		this.signer = signer;
	}

	public PMKey getPmKey() {
		return pmKey;
	}

	public String getSigner() {
		return signer;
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
