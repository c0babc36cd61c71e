/*
 * Maps protocol names to the integer ids ConnectionConfig stores; ids run 1, 2, 5.
 */
package app.types;

public enum Protocol {
    TCP(1), UDP(2), SSL(5);

    private final int value;

    Protocol(int protocol) {
        this.value = protocol;
    }

    public int getValue() {
        return value;
    }
}
