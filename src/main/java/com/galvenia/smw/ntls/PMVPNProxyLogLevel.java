/*
 * Maps four proxy log levels to the integer codes getValue returns, where a smaller code marks a
 * more severe condition.
 */
package com.galvenia.smw.ntls;

enum PMVPNProxyLogLevel {
    PMVPN_LOG_ERR(3),  /* error conditions */
    PMVPN_LOG_WARNING(4),    /* warning conditions */
    PMVPN_LOG_INFO(6),  /* informational */
    PMVPN_LOG_DEBUG(7);   /* debug-level message */

    private final int val;

    PMVPNProxyLogLevel(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }


}
