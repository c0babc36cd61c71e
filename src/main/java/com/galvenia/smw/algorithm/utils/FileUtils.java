/*
 * File helpers for the SDK's storage: read a whole file as UTF-8 text, write text over a file,
 * delete a directory tree, and create a directory if it is missing. Reading reports failure as
 * null; the other helpers throw IOException.
 */
package com.galvenia.smw.algorithm.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class FileUtils {

    /**
     * The file's text (UTF-8), or null if it can't be read.
     */
    static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes dir and everything under it.
     */
    static void deleteDir(File dir) throws IOException {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first, because File.delete fails on a non-empty directory.
                deleteDir(child);
            }
        }
        // This also handles a plain file, whose listFiles is null.
        if (!dir.delete()) {
            throw new IOException("Could not delete " + dir.getAbsolutePath());
        }
    }

    static void writeToFile(String content, String path) throws IOException {
        // Files.write replaces any existing content.
        Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Makes sure the directory exists.
     */
    static void checkFile(String dir) throws IOException {
        File file = new File(dir);
        // An existing directory passes; a path that is a regular file fails mkdirs and throws.
        if (!file.isDirectory() && !file.mkdirs()) {
            throw new IOException("Could not create directory " + dir);
        }
    }
}
