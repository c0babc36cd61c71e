/*
 * Lists the tunnel modes with integer codes one through six, in declaration order.
 */
package app.types;

public enum TunnelMode {
    SINGLE_NTLS (1),
    SINGLE_SSL (2),
    TUN_NTLS (3),
    TUN_SSL (4),
    TUN_NTLS_FOR_SRP5 (5),
    TUN_NTLS_FOR_SRP5_NOROUTE (6);

    private final int value;

    TunnelMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
