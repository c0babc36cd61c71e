/*
 * Assigns each proxy attribute the integer code that PMProxy sends to the native attribute calls.
 * Each constant adds an offset to the previous constant's code, which leaves gaps, so the codes
 * run 0, 1, 5, 6, 7, 10 through 17, 20, 21, 30 and 31. swigToEnum maps a code back to its
 * constant.
 */
package com.galvenia.smw.proxy;

public enum PMProxyAttribute {
    PMPROXY_ATTR_POLICY(0),
    PMPROXY_ATTR_PROXYCLIENT(PMPROXY_ATTR_POLICY.swigValue() + 1),
    PMPROXY_ATTR_MAX_CONTEXT(PMPROXY_ATTR_PROXYCLIENT.swigValue() + 4),
    PMPROXY_ATTR_MAX_MODULES(PMPROXY_ATTR_MAX_CONTEXT.swigValue() + 1),
    PMPROXY_ATTR_MAX_CONNECTIONS(PMPROXY_ATTR_MAX_MODULES.swigValue() + 1),
    PMPROXY_ATTR_START_SOCKS(PMPROXY_ATTR_MAX_CONNECTIONS.swigValue() + 3),
    PMRROXY_ATTR_SOCKS_PORT(PMPROXY_ATTR_START_SOCKS.swigValue() + 1),
    PMPROXY_ATTR_START_QSOCKS(PMRROXY_ATTR_SOCKS_PORT.swigValue() + 1),
    PMPROXY_ATTR_QSOCKS_PORT(PMPROXY_ATTR_START_QSOCKS.swigValue() + 1),
    PMPROXY_ATTR_START_HTTP(PMPROXY_ATTR_QSOCKS_PORT.swigValue() + 1),
    PMPROXY_ATTR_HTTP_PORT(PMPROXY_ATTR_START_HTTP.swigValue() + 1),
    PMPROXY_ATTR_START_TUN2SOCKS(PMPROXY_ATTR_HTTP_PORT.swigValue() + 1),
    PMPROXY_ATTR_TUN2SOCKS_PORT(PMPROXY_ATTR_START_TUN2SOCKS.swigValue() + 1),
    PMPROXY_ATTR_HIDE_PROTOCOL(PMPROXY_ATTR_TUN2SOCKS_PORT.swigValue() + 3),
    PMPROXY_ATTR_ADDMODULE_RETRY(PMPROXY_ATTR_HIDE_PROTOCOL.swigValue() + 1),
    PMPROXY_ATTR_SRP5_PARAM(PMPROXY_ATTR_ADDMODULE_RETRY.swigValue() + 9),
    PMPROXY_ATTR_SRP5_RANDUSERNAME(PMPROXY_ATTR_SRP5_PARAM.swigValue() + 1);

    public final int swigValue() {
        return swigValue;
    }

    public static PMProxyAttribute swigToEnum(int swigValue) {
        PMProxyAttribute[] swigValues = PMProxyAttribute.class.getEnumConstants();
        // The direct index matches only for codes 0 and 1; a code such as 6 finds index 6 holding
        // code 11 and falls back to the scan, which returns PMPROXY_ATTR_MAX_MODULES.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (PMProxyAttribute swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Codes inside the gaps, such as 2, reach here.
        throw new IllegalArgumentException("No enum " + PMProxyAttribute.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private PMProxyAttribute() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private PMProxyAttribute(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    @SuppressWarnings("unused")
    private PMProxyAttribute(PMProxyAttribute swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    /**
     * Kept in a nested class because an enum constructor may not use the enum's own non-constant
     * static fields; next ends one past the last constant's code.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
