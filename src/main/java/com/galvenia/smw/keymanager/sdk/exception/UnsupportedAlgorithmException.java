/*
 * Unchecked exception with only a no-argument constructor, so it carries no message.
 */
package com.galvenia.smw.keymanager.sdk.exception;

public class UnsupportedAlgorithmException extends RuntimeException {
    public UnsupportedAlgorithmException() {
    }
}
