/*
 * Checked exception declared by SymCipher's encrypt and decrypt; it adds no fields.
 */
package com.galvenia.smw.algorithm;

public class UninitializedException extends Exception {
}
