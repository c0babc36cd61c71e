/*
 * Adds no behavior: it adopts an existing handle through the base constructor, which calls
 * KeyManager.PMIncreaseRef on it.
 */
package com.galvenia.smw.keymanager.sdk.index;

import com.galvenia.smw.keymanager.PMKEYTYPE;

public class PMSm9KeyIndex extends PMKeyIndex {
    public PMSm9KeyIndex(long keyIndexObjectHandle, PMKEYTYPE type) {
        super(keyIndexObjectHandle, type);
    }
}
