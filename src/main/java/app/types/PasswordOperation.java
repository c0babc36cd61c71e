/*
 * Gives the four password actions fixed integer codes, one through four, in order.
 */
package app.types;

public enum PasswordOperation {
    SET(1),
    MODIFY(2),
    VERIFY(3),
    CLOSE(4);

    private final int value;

    PasswordOperation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
