/*
 * Mutable holder for the VPN service name, the notification title and text, and the tunnel MTU,
 * each starting from the same value PMVPNConstant gives; only the start title is static.
 */
package com.galvenia.smw.ntls;

public class PMVPNConfig {
    // VPN服务启动提示标题
    private static String vpnServiceStartTitle = "VPNService启动";

    // VPN服务名
    private String vpnServiceName = "VPN安全服务";
    // VPN服务通知标题
    private String vpnServiceNotifyTitle = "VPNService运行中";
    // VPN服务通知内容
    private String vpnServiceNotifyContent = "VPN安全服务正在运行";
    // VPN隧道MTU, 默认1500
    private int tunnelMtu = PMVPNConstant.VpnTunnelMtu;

    public static String getVpnServiceStartTitle() {
        return vpnServiceStartTitle;
    }

    /**
     * Static, so one value is shared by all instances and can be set without an object.
     */
    public static void setVpnServiceStartTitle(String value) {
        vpnServiceStartTitle = value;
    }

    // VPN隧道MTU, 默认1500
    public int getTunnelMtu() {
        // Returns the value copied from PMVPNConstant.VpnTunnelMtu when this object was built,
        // unless setTunnelMtu has changed it; later changes to that constant do not reach existing
        // objects.
        return tunnelMtu;
    }

    // VPN服务名
    public String getVpnServiceName() {
        return vpnServiceName;
    }

    // VPN服务通知内容
    public String getVpnServiceNotifyContent() {
        return vpnServiceNotifyContent;
    }

    // VPN服务通知标题
    public String getVpnServiceNotifyTitle() {
        return vpnServiceNotifyTitle;
    }

    // VPN隧道MTU, 默认1500
    public void setTunnelMtu(int value) {
        // No range check is made; any int is stored.
        this.tunnelMtu = value;
    }

    // VPN服务名
    public void setVpnServiceName(String value) {
        this.vpnServiceName = value;
    }

    // VPN服务通知内容
    public void setVpnServiceNotifyContent(String value) {
        this.vpnServiceNotifyContent = value;
    }

    // VPN服务通知标题
    public void setVpnServiceNotifyTitle(String value) {
        this.vpnServiceNotifyTitle = value;
    }

}
