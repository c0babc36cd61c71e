package com.lorlero;

/**
 * A checked exception that carries no message or cause.
 */
public class LorleroException extends Exception {
    /**
     * Creates a new {@code LorleroException} instance.
     */
    public LorleroException() {
        super();
    }
}
