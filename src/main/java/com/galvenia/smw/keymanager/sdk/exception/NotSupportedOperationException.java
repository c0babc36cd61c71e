package com.galvenia.smw.keymanager.sdk.exception;

/**
 * Checked exception, so callers must declare or catch it; the message is optional.
 */
public class NotSupportedOperationException extends Exception {
    public NotSupportedOperationException() {
    }

    public NotSupportedOperationException(String message) {
        super(message);
    }

}
