/*
 * Unchecked exception with only a no-argument constructor, so it carries no message.
 */
package com.galvenia.smw.keymanager.sdk.exception;

public class NoLicenseException extends RuntimeException {
    public NoLicenseException() {
    }

}
