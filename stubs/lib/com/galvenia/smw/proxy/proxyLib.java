/*
 * STAND-IN for the VPN proxy native library (libproxy4j's proxy part, whose SWIG-generated Java
 * face com.galvenia.smw.proxy.proxyLib is not in the project). Only the members PMProxy and the
 * app call are here, as plain Java.
 *
 * NOT FINISHED: there is no gateway connection yet. Every PMProxyConnect* call fails: it returns
 * 0 (no connection) and sets the last error to KeyManagerConstants.PM_ERROR_CANNOTCONNECT, which
 * PMVPN reports through PMException. A later task makes the connect calls open a TCP connection
 * to the gateway stand-in at the connection config's host and port, take the virtual IP, routes
 * and DNS it sends (PMProxySearchTunelExtInfo) and report breaks and kickoffs through
 * globalProxyCallback.
 *
 * Until then: proxy handles are plain counters, the set and init calls return 1 (success) and
 * keep nothing, queries return 0 or "".
 */
package com.galvenia.smw.proxy;

import com.galvenia.smw.keymanager.KeyManagerConstants;

import java.util.concurrent.atomic.AtomicLong;

public class proxyLib {
  public static final int INITMODULE_HTTP = 0x01;
  public static final int INITMODULE_SOCKS = 0x02;

  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static volatile int lastError = 0;

  /**
   * Transport to the gateway. The values are those of the app's Protocol (TCP 1, UDP 2, SSL 5),
   * which VpnConnectTask passes to valueOf.
   */
  public enum CONNECT_MODE_e {
    NTLS_UNDEFINE(0),
    NTLS_TCP(1),
    NTLS_UDP(2),
    NTLS_SSL(5);

    private final int value;

    CONNECT_MODE_e(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CONNECT_MODE_e valueOf(int value) {
      for (CONNECT_MODE_e mode : values())
        if (mode.value == value)
          return mode;
      throw new IllegalArgumentException("No enum " + CONNECT_MODE_e.class + " with value " + value);
    }
  }

  public static long PMProxyCreate() {
    return nextHandle.getAndIncrement();
  }

  public static int PMProxyInit(long handle, int modules) {
    return 1;
  }

  public static int PMReInitProxy(long handle) {
    return 1;
  }

  public static int PMProxyClientClose(long handle) {
    return 1;
  }

  // ---- connections: not implemented yet, see the header ----

  private static long notConnected() {
    lastError = KeyManagerConstants.PM_ERROR_CANNOTCONNECT;
    return 0;
  }

  public static long PMProxyConnectIBCEx5(long handle, int connectMode, String host, int port, String userName,
                                          int proxyId, int timeoutSec, int flag, long keyHandle, String cipherPriority,
                                          int ibParam, int eccParam, int noSrpParam, String pmKeyId,
                                          int disconnectParam, String toUserId) {
    return notConnected();
  }

  public static long PMProxyConnectSRP5(long handle, int connectMode, String host, int port, String userName,
                                        int timeout, int reconnect, int heartBeat, String password, int proxyType,
                                        String proxyIp, int proxyPort, String domain, int withNCP, int encrypted,
                                        String routingStrategy) {
    return notConnected();
  }

  public static long PMProxyConnectWithSSL(long handle, int connectMode, String host, int port, int timeout,
                                           int reconnect, int heartBeat, long keyHandle, String strategies) {
    return notConnected();
  }

  public static int PMProxyDisconnect(long handle, long tunnelId) {
    return 1;
  }

  public static int PMProxyGetActiveNTLSConnectCount(long handle) {
    return 0;
  }

  /**
   * 1 = route, 2 = virtual IP of the tunnel; "" while there is none.
   */
  public static String PMProxySearchTunelExtInfo(long tunnelId, int type) {
    return "";
  }

  public static int PMProxyGetNtlsDataSts(long tunnelId, long[] send, long[] recv) {
    return 1;
  }

  public static int PMProxyReportDeviceIdEx(long handle, long tunnelId, String deviceId, int deviceIdLen) {
    return 1;
  }

  public static int PMProxySendGenericCommand(long tunnelId, int instruction, byte[] msg, int dataLen) {
    return 1;
  }

  public static int PMProxySendUserDataEx(long socket, int index, String sendTo, int type, String cmd,
                                          int encryptType, int msgType) {
    return 1;
  }

  // ---- modules ----

  public static int PMProxyClientAddModuleEx3(long handle, int moduleType, int protocol, String host, int port,
                                              int backupIpTunnelParam, int reconnectParam,
                                              int cipherOrV4SplitParam, String clientNameParams,
                                              int addModuleAlgoParam) {
    return 1;
  }

  public static int PMProxyRemoveModule(long handle, int mask) {
    return 1;
  }

  public static int PMProxySetTunToSocksModule(long handle, int mask) {
    return 1;
  }

  public static int PMProxyStopTunToSocks(long handle) {
    return 1;
  }

  public static int PMProxyStartSSLForProxyFilter(long handle, int mask, String keyFile, String pwd, String sni,
                                                  int type) {
    return 1;
  }

  public static int PMProxyStopSSLForProxyFilter(long handle) {
    return 1;
  }

  public static int PMProxySetDnsProxyAddress(long handle, long tunnelId, String dnsAddr, String remoteIp) {
    return 1;
  }

  public static int PMProxyRemoveSocksConf(long tunnelId, int ipAddr, int startPort, int endPort) {
    return 1;
  }

  public static int PMProxyUnloadSocksConf() {
    return 1;
  }

  // ---- routes ----

  public static int PMProxyAddLocalRoute(String route) {
    return 1;
  }

  public static int PMProxyAddRoutePolicy(String ip, long tunnel, int policy) {
    return 1;
  }

  public static int PMProxyDelRoutePolicy(String ip, long tunnel, int policy) {
    return 1;
  }

  public static int PMProxyCheckRoute(String ip, short port, int type) {
    return 0;
  }

  public static int PMProxyClearRoute() {
    return 1;
  }

  public static String PMProxyDumpRoute() {
    return "";
  }

  public static String PMProxyDumpRouteEx(long tunnelId) {
    return "";
  }

  public static int PMProxyBlockExternalTcpConnect(byte flag) {
    return 1;
  }

  public static int PMProxyExternalVerify(String ip, int port) {
    return 0;
  }

  // ---- attributes, options, errors, logs ----

  public static long PMProxyGetLongAttribute(long handle, int attr) {
    return 0;
  }

  public static int PMProxySetLongAttribute(long handle, int value, int attr) {
    return 1;
  }

  public static int PMProxySetProxyLongOption(int option, long value) {
    return 1;
  }

  public static int PMProxySetProxyStringOption(int option, String value) {
    return 1;
  }

  public static int PMProxySetAuthSSOToken(String token) {
    return 1;
  }

  public static int PMProxyGetLastError() {
    return lastError;
  }

  public static int PMProxySetLastError(int err) {
    lastError = err;
    return 1;
  }

  public static int PMProxyMOSLogInit(int key, String path) {
    return 1;
  }

  public static int PMProxyMOSLogSetLevel(int level) {
    return 1;
  }

  public static int PMProxySetLogFile(String path) {
    return 1;
  }

  public static int PMProxySetLogLevel(int level) {
    return 1;
  }
}
