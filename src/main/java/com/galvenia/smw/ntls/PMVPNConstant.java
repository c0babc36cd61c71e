/*
 * Package-private default texts and tunnel MTU. PMVPNConfig copies the MTU from here when an
 * instance is built, and because that field is not final, a change to it reaches only instances
 * built afterwards.
 */
package com.galvenia.smw.ntls;

class PMVPNConstant {
    //VPN服务启动提示标题
    public static final String VpnServiceStartTitle = "VPNService启动";
    //VPN服务名
    public static final String VpnServiceName = "VPN安全服务";
    //VPN服务通知标题
    public static final String VpnServiceNotifyTitle = "VPNService运行中";
    //VPN服务通知内容
    public static final String VpnServiceNotifyContent = "VPN安全服务正在运行";
    //VPN隧道MTU, 默认1500
    public static int VpnTunnelMtu = 1500;
}
