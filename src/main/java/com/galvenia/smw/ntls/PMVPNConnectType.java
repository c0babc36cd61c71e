/*
 * Connection kinds with fixed integer codes 0, 1 and 2, read through getValue.
 */
package com.galvenia.smw.ntls;

public enum PMVPNConnectType {
    VPN_SRP5(0),
    VPN_TLS(1),
    VPN_SSL(2);

    private final int val;

    PMVPNConnectType(int v) {
        val = v;
    }

    public int getValue() {
        return val;
    }
}
