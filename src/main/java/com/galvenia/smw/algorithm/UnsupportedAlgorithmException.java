/*
 * Unchecked exception that adds no fields or constructors of its own.
 */
package com.galvenia.smw.algorithm;

public class UnsupportedAlgorithmException extends RuntimeException {
}
