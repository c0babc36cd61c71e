/*
 * Plain data holder for one VPN connection: server address and port, protocol and connect type,
 * key and user ID, handle, reconnect settings, and the virtual IP, DNS, allowed and blocked app
 * lists and proxy options. Some fields carry defaults: the two algorithm values, the TCP protocol,
 * the TLS type, an empty user ID, and reconnect on with an interval of 2000. The rest start as
 * null, 0 or false. Getters and setters copy nothing: lists, the map and the key are stored and
 * returned by reference, so changes made through them are shared with the caller.
 */
package com.galvenia.smw.ntls;

import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.proxy.PMProxyOption;
import com.galvenia.smw.proxy.proxyLib;

import java.util.ArrayList;
import java.util.HashMap;

public class PMVPNConnectModel {
    //====================================原有配置=====================================
    //vpn连接句柄
    private long connectHandle;
    //vpn连接密钥
    private PMKey connectKey;
    // vpn连接服务器IP
    private String connectServerIP;
    // vpn连接服务器端口
    private int connectServerPort;
    // SSL ike协议固定配置值
    private int connectServerIkeAlg = 0x11A04380;
    // SSL cipher协议固定配置值
    private int connectServerCipherAlg = 0xE0021BD1;
    // 压缩标志
    private boolean connectServerCompressed;
    // vpn连接用户ID,一般为证书信息
    private String connectUserId = "";
    // vpn连接服务器协议: 支持 TCP/UDP, 默认TCP
    private proxyLib.CONNECT_MODE_e connectServerProtocol = proxyLib.CONNECT_MODE_e.NTLS_TCP;
    // vpn服务器认证信息，支持传递FQDN信息或其他业务服务内容
    private String connectServerAuthInfo;
    // vpn连接类型
    private PMVPNConnectType connectServerType = PMVPNConnectType.VPN_TLS;
    // 内部默认路由
    private String connectRoute;

    //====================================系统配置=====================================
    // vpn连接服务器ID
    private String connectServerId;
    // 服务器重连标志
    private boolean autoReconnect = true;
    //重连间隔时长
    private long autoReconnectInterval = 2000;
    // 客户端是否已经建立了网络层连接
    private boolean networkLayerConnected = true;
    //============================移动安全云管控配置=====================================
    //  虚拟IP地址
    private String connectVip;
    //外部路由
    private boolean outSideRoute;
    // VPN服务器DNS列表
    private ArrayList<String> serverDns;
    // VPN白名单应用列表
    private ArrayList<String> allowAppList;
    // VPN黑名单应用列表
    private ArrayList<String> disAllowAppList;
    //业务代理策略配置数组
    private HashMap<PMProxyOption, Object> proxyOptionMap;

    /**
     * Unlike serverDns, the app lists and the proxy map are not created on demand; their getters
     * return null until a value is set.
     */
    public ArrayList<String> getAllowAppList() {
        return allowAppList;
    }

    /**
     * Returns the long widened to a double, so the default 2000 comes back as 2000.0.
     */
    public double getAutoReconnectInterval() {
        return autoReconnectInterval;
    }

    public long getConnectHandle() {
        return connectHandle;
    }

    public PMKey getConnectKey() {
        return connectKey;
    }

    public String getConnectRoute() {
        return connectRoute;
    }

    public String getConnectServerAuthInfo() {
        return connectServerAuthInfo;
    }

    /**
     * The default 0xE0021BD1 is larger than Integer.MAX_VALUE, so as an int it is negative and
     * toString prints it as a negative decimal; the bit pattern itself is unchanged.
     */
    public int getConnectServerCipherAlg() {
        return connectServerCipherAlg;
    }

    public String getConnectServerIP() {
        return connectServerIP;
    }

    public String getConnectServerId() {
        return connectServerId;
    }

    public int getConnectServerIkeAlg() {
        return connectServerIkeAlg;
    }

    public int getConnectServerPort() {
        return connectServerPort;
    }

    public proxyLib.CONNECT_MODE_e getConnectServerProtocol() {
        return connectServerProtocol;
    }

    public PMVPNConnectType getConnectServerType() {
        return connectServerType;
    }

    /**
     * Starts as an empty string rather than null, so callers and toString see "" when no user ID
     * has been set.
     */
    public String getConnectUserId() {
        return connectUserId;
    }

    public String getConnectVip() {
        return connectVip;
    }

    public ArrayList<String> getDisAllowAppList() {
        return disAllowAppList;
    }

    public HashMap<PMProxyOption, Object> getProxyOptionMap() {
        return proxyOptionMap;
    }

    public ArrayList<String> getServerDns() {
        //未设置时返回空列表
        if (serverDns == null) {
            // The new list is stored, so items added through the returned list are kept, and later
            // calls return that same list.
            serverDns = new ArrayList<>();
        }
        return serverDns;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public boolean isConnectServerCompressed() {
        return connectServerCompressed;
    }

    /**
     * The same flag as an int: 1 when compressed, 0 otherwise.
     */
    public int isConnectServerCompressedEx() {
        return connectServerCompressed ? 1 : 0;
    }

    public boolean isNetworkLayerConnected() {
        return networkLayerConnected;
    }

    public boolean isOutSideRoute() {
        return outSideRoute;
    }

    public void setAllowAppList(ArrayList<String> allowAppList) {
        this.allowAppList = allowAppList;
    }

    /**
     * 设置自动重连标志
     *
     * @param flag     自动重连标识
     * @param interval 重连间隔
     */
    public void setAutoReconnect(boolean flag, long interval) {
        // Both fields are set together; the interval is stored unchecked, so zero or negative
        // values are kept.
        autoReconnect = flag;
        autoReconnectInterval = interval;
    }

    /**
     * Only stores the value; the handle reads 0 until this is called.
     */
    public void setConnectHandle(long connectHandle) {
        this.connectHandle = connectHandle;
    }

    /**
     * Keeps a reference to the PMKey object; the model neither copies nor releases it.
     */
    public void setConnectKey(PMKey connectKey) {
        this.connectKey = connectKey;
    }

    /**
     * The route is null until set here; no default route string is supplied.
     */
    public void setConnectRoute(String connectRoute) {
        this.connectRoute = connectRoute;
    }

    public void setConnectServerAuthInfo(String connectServerAuthInfo) {
        this.connectServerAuthInfo = connectServerAuthInfo;
    }

    public void setConnectServerCipherAlg(int connectServerCipherAlg) {
        this.connectServerCipherAlg = connectServerCipherAlg;
    }

    public void setConnectServerCompressed(boolean connectServerCompressed) {
        this.connectServerCompressed = connectServerCompressed;
    }

    public void setConnectServerIP(String connectServerIP) {
        this.connectServerIP = connectServerIP;
    }

    public void setConnectServerId(String connectServerId) {
        this.connectServerId = connectServerId;
    }

    public void setConnectServerIkeAlg(int connectServerIkeAlg) {
        this.connectServerIkeAlg = connectServerIkeAlg;
    }

    /**
     * Stored without a range check; the port reads 0 until set.
     */
    public void setConnectServerPort(int connectServerPort) {
        this.connectServerPort = connectServerPort;
    }

    /**
     * Passing null here replaces the TCP default; no check is made.
     */
    public void setConnectServerProtocol(proxyLib.CONNECT_MODE_e connectServerProtocol) {
        this.connectServerProtocol = connectServerProtocol;
    }

    public void setConnectServerType(PMVPNConnectType connectServerType) {
        this.connectServerType = connectServerType;
    }

    public void setConnectUserId(String connectUserId) {
        this.connectUserId = connectUserId;
    }

    public void setConnectVip(String connectVip) {
        this.connectVip = connectVip;
    }

    public void setDisAllowAppList(ArrayList<String> disAllowAppList) {
        this.disAllowAppList = disAllowAppList;
    }

    public void setNetworkLayerConnected(boolean networkLayerConnected) {
        this.networkLayerConnected = networkLayerConnected;
    }

    public void setOutSideRoute(boolean outSideRoute) {
        this.outSideRoute = outSideRoute;
    }

    public void setProxyOptionMap(HashMap<PMProxyOption, Object> proxyOptionMap) {
        this.proxyOptionMap = proxyOptionMap;
    }

    public void setServerDns(ArrayList<String> serverDns) {
        this.serverDns = serverDns;
    }

    @Override
    public String toString() {
        // Prints only the server, algorithm, user, protocol, type, DNS and app-list fields; the
        // handle, key, route, server ID, virtual IP, reconnect settings and proxy options are left
        // out. serverDns shows null until getServerDns has created it.
        return "PMVPNConnectModel{" +
                ", connectServerIP='" + connectServerIP + '\'' +
                ", connectServerPort=" + connectServerPort +
                ", connectServerIkeAlg=" + connectServerIkeAlg +
                ", connectServerCipherAlg=" + connectServerCipherAlg +
                ", connectServerCompressed=" + connectServerCompressed +
                ", connectUserId='" + connectUserId + '\'' +
                ", connectServerProtocol=" + connectServerProtocol +
                ", connectServerAuthInfo='" + connectServerAuthInfo + '\'' +
                ", connectServerType=" + connectServerType +
                ", serverDns=" + serverDns +
                ", allowAppList=" + allowAppList +
                ", disAllowAppList=" + disAllowAppList +
                '}';
    }
}
