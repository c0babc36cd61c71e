/*
 * Adds only constructors to PMKey; the two-argument one creates the native key through PMKey's
 * constructor.
 */
package com.galvenia.smw.keymanager.sdk.key;

import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.keydata.PMKeyData;

public class PMSm9Key extends PMKey {

	public PMSm9Key() {

	}

	public PMSm9Key(PMEngine engine, PMKeyData keydata) throws PMException {
		super(engine, keydata);
	}

}
