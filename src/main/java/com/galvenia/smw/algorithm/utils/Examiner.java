package com.galvenia.smw.algorithm.utils;

import com.galvenia.smw.algorithm.UninitializedException;

/**
 * The same argument checks as keymanager.sdk.utils.Examiner, which the other three delegate to.
 * Only checkHandler differs: it throws this package's UninitializedException, the one the
 * algorithm classes declare.
 */
public class Examiner {

    public static void checkNull(Object... objects) {
        com.galvenia.smw.keymanager.sdk.utils.Examiner.checkNull(objects);
    }

    /**
     * A handle of 0 counts as uninitialized.
     */
    public static void checkHandler(long... handles) throws UninitializedException {
        for (long handle : handles) {
            if (handle == 0) {
                throw new UninitializedException();
            }
        }
    }

    public static void checkEmptyArray(byte[]... arrays) {
        com.galvenia.smw.keymanager.sdk.utils.Examiner.checkEmptyArray(arrays);
    }

    public static void checkPositiveInteger(int... values) {
        com.galvenia.smw.keymanager.sdk.utils.Examiner.checkPositiveInteger(values);
    }
}
