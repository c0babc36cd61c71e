package com.galvenia.smw.algorithm.utils;

import java.util.ArrayList;

public class ArraysUtils {

    /**
     * Joins the items with sep between them, e.g. ["a", "b"] and ";" give "a;b".
     */
    public static String toString(ArrayList<String> list, String sep) {
        return String.join(sep, list);
    }
}
