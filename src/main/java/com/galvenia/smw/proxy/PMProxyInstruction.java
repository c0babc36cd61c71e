/*
 * Assigns each proxy instruction the integer code that PMProxy.sendGenericCommand sends to the
 * native side. Codes start at 1, and each later constant adds an offset to the previous code,
 * giving 1 to 4, then 7, 9, 10 to 18, 21, 22, 25, 30, 34 and 36 to 41. swigToEnum maps a code back
 * to its constant, and SwigNext records the code after the last constant built.
 */
package com.galvenia.smw.proxy;

public enum PMProxyInstruction {

    PMPROXY_INST_SOCKS_CMD(1),
    PMPROXY_INST_ROUTE_SET(2),
    PMPROXY_INST_ROUTE_ADD(3),
    PMPROXY_INST_ROUTE_DEL(4),
    PMPROXY_INST_DNS_SET(PMPROXY_INST_ROUTE_DEL.swigValue() + 3),
    PMPROXY_INST_SIP_SET(PMPROXY_INST_DNS_SET.swigValue() + 2),
    PMPROXY_INST_DNS_PROXY(PMPROXY_INST_SIP_SET.swigValue() + 1),
    PMPROXY_INST_NOTIFICATION(PMPROXY_INST_DNS_PROXY.swigValue() + 1),
    PMPROXY_INST_QUERY_DEVICEID(PMPROXY_INST_NOTIFICATION.swigValue() + 1),
    PMPROXY_INST_REPORT_DEVICEID(PMPROXY_INST_QUERY_DEVICEID.swigValue() + 1),
    PMPROXY_INST_WARNING(PMPROXY_INST_REPORT_DEVICEID.swigValue() + 1),
    PMPROXY_INST_HOLE_PUNCH(PMPROXY_INST_WARNING.swigValue() + 1),
    PMPROXY_INST_REPORT_USERS(PMPROXY_INST_HOLE_PUNCH.swigValue() + 1),
    PMPROXY_INST_ROUTE_QUERY(PMPROXY_INST_REPORT_USERS.swigValue() + 1),
    PMPROXY_INST_USER_DATA(PMPROXY_INST_ROUTE_QUERY.swigValue() + 1),
    PMPROXY_INST_CLIENT_TYPE(PMPROXY_INST_USER_DATA.swigValue() + 3),
    PMPROXY_INST_DNS_QUERY(PMPROXY_INST_CLIENT_TYPE.swigValue() + 1),
    PMPROXY_INST_VIP_QUERY(PMPROXY_INST_DNS_QUERY.swigValue() + 3),
    PMPROXY_INST_HEARTBEAT(PMPROXY_INST_VIP_QUERY.swigValue() + 5),
    PMPROXY_INST_REPORT_VERSION(PMPROXY_INST_HEARTBEAT.swigValue() + 4),
    PMPROXY_INST_REPORT_SUBNET(PMPROXY_INST_REPORT_VERSION.swigValue() + 2),
    PMPROXY_INST_2FACT_REQ(PMPROXY_INST_REPORT_SUBNET.swigValue() + 1),
    PMPROXY_INST_2FACT_RESP(PMPROXY_INST_2FACT_REQ.swigValue() + 1),
    PMPROXY_INST_2FACTTYPE_RESP(PMPROXY_INST_2FACT_RESP.swigValue() + 1),
    PMPROXY_INST_2FACTTRANSFER_REQ(PMPROXY_INST_2FACTTYPE_RESP.swigValue() + 1),
    PMPROXY_INST_2FACTTRANSFER_RESP(PMPROXY_INST_2FACTTRANSFER_REQ.swigValue() + 1);

    public final int swigValue() {
        return swigValue;
    }

    public static PMProxyInstruction swigToEnum(int swigValue) {
        PMProxyInstruction[] swigValues = PMProxyInstruction.class.getEnumConstants();
        // Every code here exceeds its constant's position, so this direct index never matches;
        // swigToEnum(2) finds PMPROXY_INST_ROUTE_ADD, code 3, at index 2 and falls back to the
        // scan, which returns PMPROXY_INST_ROUTE_SET.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (PMProxyInstruction swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Reached for 0, for negative codes and for gap codes such as 5 or 8.
        throw new IllegalArgumentException("No enum " + PMProxyInstruction.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private PMProxyInstruction() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private PMProxyInstruction(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    @SuppressWarnings("unused")
    private PMProxyInstruction(PMProxyInstruction swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    /**
     * Kept in a nested class because an enum constructor may not use the enum's own non-constant
     * static fields.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
