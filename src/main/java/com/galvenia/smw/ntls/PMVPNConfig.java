package com.galvenia.smw.ntls;

public class PMVPNConfig {
    // VPN服务启动提示标题
    private static String vpnServicetartTitle = "VPNService启动";

    // VPN服务名
    private String vpnServiceName = "VPN安全服务";
    // VPN服务通知标题
    private String vpnServiceNofityTitle = "VPNService运行中";
    // VPN服务通知内容
    private String vpnServiceNofityContent = "VPN安全服务正在运行";
    // VPN隧道MTU, 默认1500
    private int tunnelMtu = PMVPNConstant.VpnTunnelMtu;

    /**
     * The start title is static, so setting it changes it for every PMVPNConfig. The other fields
     * are per instance.
     */
    public static String getVpnServicetartTitle() {
        return vpnServicetartTitle;
    }

    public static void setVpnServicetartTitle(String value) {
        vpnServicetartTitle = value;
    }

    // VPN隧道MTU, 默认1500
    public int getTunnelMtu() {
        // Copied from PMVPNConstant.VpnTunnelMtu when the config is built. Later changes to that
        // constant do not reach existing configs.
        return tunnelMtu;
    }

    // VPN服务名
    public String getVpnServiceName() {
        return vpnServiceName;
    }

    // VPN服务通知内容
    public String getVpnServiceNofityContent() {
        return vpnServiceNofityContent;
    }

    // VPN服务通知标题
    public String getVpnServiceNofityTitle() {
        return vpnServiceNofityTitle;
    }

    // VPN隧道MTU, 默认1500
    public void setTunnelMtu(int value) {
        this.tunnelMtu = value;
    }

    // VPN服务名
    public void setVpnServiceName(String value) {
        this.vpnServiceName = value;
    }

    // VPN服务通知内容
    public void setVpnServiceNofityContent(String value) {
        this.vpnServiceNofityContent = value;
    }

    // VPN服务通知标题
    public void setVpnServiceNofityTitle(String value) {
        this.vpnServiceNofityTitle = value;
    }

}
