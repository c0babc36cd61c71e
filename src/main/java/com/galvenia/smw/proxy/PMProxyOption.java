/*
 * Assigns each proxy option the integer code that PMProxy.setProxyLongOption and
 * setProxyStringOption send to the native side. The codes are contiguous: each constant adds one
 * to the previous code, so the 22 constants run from 0 to 21 in declaration order. swigToEnum maps
 * a code back to its constant, and SwigNext records the code after the last constant built.
 */
package com.galvenia.smw.proxy;

public enum PMProxyOption {
    PMPROXYOPTION_TRANSPARENT_THTTP_DISABLE(0),
    PMPROXYOPTION_TRANSPARENT_THTTP_ENABLE(PMPROXYOPTION_TRANSPARENT_THTTP_DISABLE.swigValue() + 1),
    PMPROXYOPTION_TRANSPARENT_THTTP(PMPROXYOPTION_TRANSPARENT_THTTP_ENABLE.swigValue() + 1),
    PMPROXYOPTION_TUN_NAME(PMPROXYOPTION_TRANSPARENT_THTTP.swigValue() + 1),
    PMPROXYOPTION_HARDWARE_TYPE(PMPROXYOPTION_TUN_NAME.swigValue() + 1),
    PMPROXYOPTION_SOCKS_UNAME(PMPROXYOPTION_HARDWARE_TYPE.swigValue() + 1),
    PMPROXYOPTION_OBF(PMPROXYOPTION_SOCKS_UNAME.swigValue() + 1),
    PMPROXYOPTION_ADD_GATEWAY_ROUTE(PMPROXYOPTION_OBF.swigValue() + 1),
    PMPROXYOPTION_GROUP_SEND(PMPROXYOPTION_ADD_GATEWAY_ROUTE.swigValue() + 1),
    PMPROXYOPTION_REPORT_TYPE(PMPROXYOPTION_GROUP_SEND.swigValue() + 1),
    PMPROXYOPTION_SETUDPFD_TYPE(PMPROXYOPTION_REPORT_TYPE.swigValue() + 1),
    PMPROXYOPTION_BUSYBOX_TYPE(PMPROXYOPTION_SETUDPFD_TYPE.swigValue() + 1),
    PMPROXYOPTION_BUSYBOX_PATH(PMPROXYOPTION_BUSYBOX_TYPE.swigValue() + 1),
    PMPROXYOPTION_NOT_SETTUN(PMPROXYOPTION_BUSYBOX_PATH.swigValue() + 1),
    PMPROXYOPTION_HEARBEAT_INTERVAL(PMPROXYOPTION_NOT_SETTUN.swigValue() + 1),
    PMPROXYOPTION_SSL_ALGO_SUITE(PMPROXYOPTION_HEARBEAT_INTERVAL.swigValue() + 1),
    PMPROXYOPTION_GROUP_RECV(PMPROXYOPTION_SSL_ALGO_SUITE.swigValue() + 1),
    PMPROXYOPTION_UDP_TEST_ADDR(PMPROXYOPTION_GROUP_RECV.swigValue() + 1),
    PMPROXYOPTION_UDP_TEST_PORT(PMPROXYOPTION_UDP_TEST_ADDR.swigValue() + 1),
    PMPROXYOPTION_SET_TUN_READ_DATA(PMPROXYOPTION_UDP_TEST_PORT.swigValue() + 1),
    PMPROXYOPTION_DATA_COMPRESS(PMPROXYOPTION_SET_TUN_READ_DATA.swigValue() + 1),
    PMPROXYOPTION_SET_SEND_IP_ROUTE(PMPROXYOPTION_DATA_COMPRESS.swigValue() + 1);

    public final int swigValue() {
        return swigValue;
    }

    public static PMProxyOption swigToEnum(int swigValue) {
        PMProxyOption[] swigValues = PMProxyOption.class.getEnumConstants();
        // Every code equals its constant's position, so any code from 0 to 21 is found here
        // directly; 14, for example, gives PMPROXYOPTION_HEARBEAT_INTERVAL.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (PMProxyOption swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Codes below 0 or above 21 fail the direct check, find no match in the scan and reach
        // here.
        throw new IllegalArgumentException("No enum " + PMProxyOption.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private PMProxyOption() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private PMProxyOption(int swigValue) {
        this.swigValue = swigValue;
        // Each constant above is built here, and this also moves next past the given code, so
        // after PMPROXYOPTION_SET_SEND_IP_ROUTE next is 22.
        SwigNext.next = swigValue + 1;
    }

    @SuppressWarnings("unused")
    private PMProxyOption(PMProxyOption swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    /**
     * Nested because an enum constructor may not use the enum's own non-constant static fields.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
