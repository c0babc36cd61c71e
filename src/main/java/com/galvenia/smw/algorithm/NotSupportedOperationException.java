/*
 * Checked exception thrown by the stream-based encrypt and decrypt of Sm2Cipher.
 */
package com.galvenia.smw.algorithm;

public class NotSupportedOperationException extends Exception
{
    public NotSupportedOperationException()
    {
    }

    public NotSupportedOperationException(String message)
    {
        super( message );
    }
}
