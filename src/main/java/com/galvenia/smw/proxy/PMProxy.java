/*
 * Wraps a native proxy engine that is reached through proxyLib's static methods. The constructor
 * obtains a native handle, which instance-scoped calls such as init, the connect methods, module
 * setup and close pass along, while route, log, option and error calls go to proxyLib without it.
 * Enum arguments are sent as their swigValue codes, and PMKey arguments as their key object
 * handles. Callbacks are registered with the globalProxyCallback instance rather than with this
 * object. The log path and level are cached here as well as pushed to the native side.
 */
package com.galvenia.smw.proxy;

import com.galvenia.smw.keymanager.sdk.key.PMKey;

public class PMProxy {


    /**
     * Set once in the constructor and never reassigned; every handle-based call on this instance
     * passes it.
     */
    private long m_ProxyHandle;
    /**
     * Cached only by setProxyLogPath and setProxyLogLevel; setLogFile and setLogLevel reach the
     * native side without touching these fields, so the getters report only what those two setters
     * last received.
     */
    private String proxyLogPath;
    private int proxyLogLevel;

    public PMProxy() {
        m_ProxyHandle = proxyLib.PMProxyCreate();
    }

    public void MOSLogInit(int key, String path) {
        proxyLib.PMProxyMOSLogInit(key, path);
    }


    public void MOSLogSetLevel(int level) {
        proxyLib.PMProxyMOSLogSetLevel(level);
    }

    /**
     * The callback is held by the object that globalProxyCallback.getInstance() returns, not by
     * this PMProxy.
     */
    public void addCallback(proxyCallback callback) {
        globalProxyCallback.getInstance().AddNotify(callback);
    }

    /**
     * addLocalRoute and the route policy, route check, route clear and dump calls below take no
     * proxy handle, so they work apart from this instance's handle.
     */
    public int addLocalRoute(String route) {
        return (proxyLib.PMProxyAddLocalRoute(route));
    }

    public int addModuleEx3(int ModuleType, int protocol, String host,
                            int Port, int BackupIPTunnelParam,
                            int ReconnectParam, int CipherOrV4SplitParam,
                            String client_name_params, int addModuleAlgoParam) {
        return (proxyLib.PMProxyClientAddModuleEx3(m_ProxyHandle, ModuleType, protocol, host, Port,
                BackupIPTunnelParam, ReconnectParam, CipherOrV4SplitParam,
                client_name_params, addModuleAlgoParam));
    }

    public int addRoutePolicy(String ip, long tunnel, int policy) {
        return proxyLib.PMProxyAddRoutePolicy(ip, tunnel, policy);
    }

    public int blockExternalTcpConnect(byte flag) {
        return proxyLib.PMProxyBlockExternalTcpConnect(flag);
    }


    public int checkRoute(String ip, short ipPort, int type) {
        return proxyLib.PMProxyCheckRoute(ip, ipPort, type);
    }

    public int clearRoute() {
        return proxyLib.PMProxyClearRoute();
    }


    /**
     * close passes the handle but does not clear it, so the field keeps its old value afterwards.
     */
    public int close() {
        return (proxyLib.PMProxyClientClose(m_ProxyHandle));
    }


    /**
     * key must be non-null, since its object handle is read before the native call.
     */
    public long connectWithIBC(int connectmode, String host, int port,
                               String username, int proxyid,
                               int timeoutSec, int flag, PMKey key, String cipherPriority,
                               int ibparam, int eccParam, int noSrpParam, String pmkeyid,
                               int disconnectParam, String toUserId) {
        return (proxyLib.PMProxyConnectIBCEx5(m_ProxyHandle, connectmode, host, port, username,
                proxyid, timeoutSec, flag, key.getKeyObjectHandle(), cipherPriority, ibparam,
                eccParam, noSrpParam, pmkeyid, disconnectParam, toUserId));
    }


    /**
     * Anonymous form: it fills the full native call with user name defaultsrp5@anonymous, an empty
     * password, an empty proxy IP and domain, proxy type and port 0, and -1 for both withNCP and
     * encrypted.
     */
    public long connectWithSRP5(proxyLib.CONNECT_MODE_e connectMode, String serverIp, int serverPort,
                                int timeout, int reconnect, int heartBeat, String routingStrategy) {
        return (proxyLib.PMProxyConnectSRP5(m_ProxyHandle,
                connectMode.getValue(),
                serverIp,
                serverPort,
                "defaultsrp5@anonymous",
                timeout,
                reconnect,
                heartBeat,
                "",
                0,
                "",
                0,
                "",
                -1,
                -1,
                routingStrategy));
    }

    /**
     * Passes every argument in declaration order, after converting connectMode to its code.
     */
    public long connectWithSRP5(proxyLib.CONNECT_MODE_e connectMode, String serverIp, int serverPort,
                                String userName, int timeout, int reconnect, int heartBeat, String passWord,
                                int proxyType, String proxyIp, int proxyPort, String domain, int withNCP,
                                int encrypted, String routingStrategy) {
        return (proxyLib.PMProxyConnectSRP5(m_ProxyHandle,
                connectMode.getValue(),
                serverIp,
                serverPort,
                userName,
                timeout,
                reconnect,
                heartBeat,
                passWord,
                proxyType,
                proxyIp,
                proxyPort,
                domain,
                withNCP,
                encrypted,
                routingStrategy));
    }

    //SSL连接代理
    public long connectWithSSL(int connectmode, String serverIp, int serverPort,
                               int timeout, int reconnect, int heartBeat, PMKey key, String strategies) {
        // As with connectWithIBC, a null key throws NullPointerException before any native call.
        return (proxyLib.PMProxyConnectWithSSL(m_ProxyHandle,
                connectmode,
                serverIp,
                serverPort,
                timeout,
                reconnect,
                heartBeat,
                key.getKeyObjectHandle(),
                strategies));
    }

    public int delRoutePolicy(String ip, long tunnel, int policy) {
        return proxyLib.PMProxyDelRoutePolicy(ip, tunnel, policy);

    }

    /**
     * Returns nothing; any native status is dropped.
     */
    public void disconnect(long tunnelId) {
        proxyLib.PMProxyDisconnect(m_ProxyHandle, tunnelId);
    }

    public String dumpRoute() {
        return proxyLib.PMProxyDumpRoute();
    }

    public String dumpRouteEx(long tunnelId) {
        return proxyLib.PMProxyDumpRouteEx(tunnelId);
    }

    public int externalVerify(String ip, int port) {
        return (proxyLib.PMProxyExternalVerify(ip, port));
    }

    public int getActiveNTLSConnectCount() {
        return (proxyLib.PMProxyGetActiveNTLSConnectCount(m_ProxyHandle));
    }

    public int getLastError() {
        return (proxyLib.PMProxyGetLastError());
    }

    public long getLongAttribute(PMProxyAttribute attr) {
        // The attribute travels as its swigValue code; PMProxyAttribute defines the numbering.
        return (proxyLib.PMProxyGetLongAttribute(m_ProxyHandle, attr.swigValue()));
    }

    public int getNtlsDataSts(long tunnelId, long[] pSend, long[] pRecv) {
        return (proxyLib.PMProxyGetNtlsDataSts(tunnelId, pSend, pRecv));
    }

    public String getProxyLogPath() {
        return proxyLogPath;
    }

    /**
     * A null path is still cached, but the native log file is then left unchanged.
     */
    public void setProxyLogPath(String proxyLogPath) {
        this.proxyLogPath = proxyLogPath;
            if(proxyLogPath != null) {
                proxyLib.PMProxySetLogFile(proxyLogPath);
            }
    }
    public int getProxyLogLevel() {
        return proxyLogLevel;
    }

    /**
     * Pushes the level through MOSLogSetLevel, that is PMProxyMOSLogSetLevel, not through
     * setLogLevel.
     */
    public void setProxyLogLevel(int proxyLogLevel) {
        this.proxyLogLevel = proxyLogLevel;
        MOSLogSetLevel(proxyLogLevel);
    }

    /**
     * getRoute and getVIP share one native lookup and differ only in the selector they pass, 1
     * here and 2 below.
     */
    public String getRoute(long ntlsId) {
        return proxyLib.PMProxySearchTunelExtInfo(ntlsId, 1);
    }

    public String getVIP(long ntlsId) {
        return proxyLib.PMProxySearchTunelExtInfo(ntlsId, 2);
    }

    public int init(int workers) {
        return (proxyLib.PMProxyInit(m_ProxyHandle, workers));
    }

    public int reInitProxy() {
        return proxyLib.PMReInitProxy(m_ProxyHandle);
    }

    public void removeCallback(proxyCallback cb) {
        globalProxyCallback.getInstance().RemoveNotify(cb);
    }

    public int removeModule(int mask) {
        return (proxyLib.PMProxyRemoveModule(m_ProxyHandle, mask));
    }

    public int removeSocksConf(long ntls_id, int ipAddr, int startPort, int endPort) {
        return (proxyLib.PMProxyRemoveSocksConf(ntls_id, ipAddr, startPort, endPort));
    }

    /**
     * deviceIdLen is passed as given and is not derived from deviceId here.
     */
    public int reportDeviceIdEx(long ntls_id, String deviceId, int deviceIdLen) {
        return proxyLib.PMProxyReportDeviceIdEx(m_ProxyHandle, ntls_id, deviceId, deviceIdLen);
    }

    /**
     * inst is sent as its swigValue, so PMPROXY_INST_ROUTE_ADD goes out as 3; msg and dataLen pass
     * through unchanged.
     */
    public int sendGenericCommand(long tunnelId, PMProxyInstruction inst, byte[] msg, int dataLen) {
        return (proxyLib.PMProxySendGenericCommand(tunnelId, inst.swigValue(), msg, dataLen));
    }

    public int sendUserDataEx(long pmsocket, int index, String sendTo, int type, String cmd, int encryptType, int msgType) {
        return proxyLib.PMProxySendUserDataEx(pmsocket, index, sendTo, type, cmd, encryptType, msgType);
    }

    public int setAuthSSOToken(String token) {
        return (proxyLib.PMProxySetAuthSSOToken(token));
    }

    public int setDnsProxyAddress(long ntls_id, String dnsAddr, String remoteIp) {
        return (proxyLib.PMProxySetDnsProxyAddress(m_ProxyHandle, ntls_id, dnsAddr, remoteIp));
    }

    public int setLastError(int err) {
        return (proxyLib.PMProxySetLastError(err));
    }

    public void setLogFile(String file) {
        proxyLib.PMProxySetLogFile(file);
    }

    public void setLogLevel(int level) {
        proxyLib.PMProxySetLogLevel(level);
    }

    /**
     * Argument order is value first, then attribute, matching the native call.
     */
    public int setLongAttribute(int value, PMProxyAttribute attr) {
        return (proxyLib.PMProxySetLongAttribute(m_ProxyHandle, value, attr.swigValue()));
    }

    /**
     * Options are global: no proxy handle is passed, and the option travels as its swigValue, so
     * PMPROXYOPTION_TUN_NAME is sent as 3.
     */
    public int setProxyLongOption(PMProxyOption option, long value) {
        return (proxyLib.PMProxySetProxyLongOption(option.swigValue(), value));
    }

    public int setProxyStringOption(PMProxyOption option, String value) {
        return (proxyLib.PMProxySetProxyStringOption(option.swigValue(), value));
    }

    public int setTunToSocksModule(int mask) {
        return (proxyLib.PMProxySetTunToSocksModule(m_ProxyHandle, mask));
    }

    public int startSSLForProxyFilter(int mask, String key_file, String pwd, String sni, int type) {
        return proxyLib.PMProxyStartSSLForProxyFilter(m_ProxyHandle, mask, key_file, pwd, sni, type);
    }

    public int stopSSLForProxyFilter() {
        return proxyLib.PMProxyStopSSLForProxyFilter(m_ProxyHandle);

    }

    public int stopTunToSocks() {
        return proxyLib.PMProxyStopTunToSocks(m_ProxyHandle);
    }

    /**
     * Unlike removeSocksConf above, this passes neither a tunnel id nor the handle.
     */
    public int unloadSocksConf() {
        return proxyLib.PMProxyUnloadSocksConf();
    }


}
