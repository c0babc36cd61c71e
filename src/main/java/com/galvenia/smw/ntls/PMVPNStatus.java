package com.galvenia.smw.ntls;

/**
 * Connection states of the VPN; these constants carry no numeric codes.
 */
public enum PMVPNStatus {
    //未连接
    VPN_DISCONNECTED,
    //断开中
    VPN_DISCONNECTING,
    //连接中
    VPN_CONNECTING,
    //已连接
    VPN_CONNECTED
}
