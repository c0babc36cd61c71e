/*
 * Checked exception carrying a numeric status and a message. The int constructor builds the
 * message as the code, a space, and PMEngine's text for it; for example, -36 gives "-36 " followed
 * by that text.
 */
package com.galvenia.smw.keymanager.sdk.exception;

import com.galvenia.smw.keymanager.sdk.engine.PMEngine;

public class PMException extends Exception {
    /**
     * Shadows Throwable's own message. getMessage returns this field, so it is null after the
     * no-argument constructor, and status stays 0 unless the int constructor ran.
     */
    private String message = null;
    private int status = 0;

    public PMException() {
    }

    public PMException(int err) {
        this.message = errNum2Str(err);
        status = err;
    }

    public PMException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "PMException{" +
                "message='" + message + '\'' +
                ", status=" + status +
                '}';
    }

    protected String errNum2Str(int err) {
        return err + " " + PMEngine.getErrorMsg(err, 0xFF);
    }
}
