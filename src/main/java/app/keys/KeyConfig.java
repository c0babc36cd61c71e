/*
 * Fixes the key type used by default as a single public constant.
 */
package app.keys;

import com.galvenia.smw.keymanager.PMKEYTYPE;

public class KeyConfig {
    public static final PMKEYTYPE DEFAULT_KEY_TYPE = PMKEYTYPE.PMKEYTYPE_SM9_FULL;
}
