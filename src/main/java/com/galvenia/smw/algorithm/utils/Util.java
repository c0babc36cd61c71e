package com.galvenia.smw.algorithm.utils;

import android.content.Context;

import app.util.PasswordUtil;

import com.galvenia.smw.keymanager.sdk.engine.PMContentProvider;

import java.io.File;

public class Util {

    /**
     * Hex text to bytes (PasswordUtil.hexToBytes): null for null, empty, odd-length or non-hex
     * input.
     */
    public static byte[] hexStringToBytes(String hex) {
        return PasswordUtil.hexToBytes(hex);
    }

    /**
     * Lower-case hex of every byte (PasswordUtil.toHex).
     */
    public static String byteToHex(byte[] data) {
        return PasswordUtil.toHex(data);
    }

    /**
     * Lower-case hex of the first len bytes.
     */
    public static String byteToHex(byte[] data, int len) {
        return PasswordUtil.toHex(data, len);
    }

    /**
     * The directory the SDK keeps its files in, ending with a separator: the app's files dir,
     * or java.io.tmpdir before PMContentProvider has captured the context.
     */
    public static String homeDir() {
        Context context = PMContentProvider.getAppContext();
        String dir = context != null ? context.getFilesDir().getAbsolutePath()
                : System.getProperty("java.io.tmpdir");
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }
}
