/*
 * STAND-IN for the VPN proxy native library (libproxy4j's proxy part, whose SWIG-generated Java
 * face com.galvenia.smw.proxy.proxyLib is not in the project). Only the members PMProxy and the
 * app call are here, as plain Java.
 *
 * The PMProxyConnect* calls open a TCP connection to the gateway stand-in (host.gateway.Gateway)
 * at the host and port the connect model carries (the app's connection config) and speak its
 * plain line protocol (see the Gateway's header): no GM TLS, no tunnelled traffic. The client
 * sends the user name it is given, the id of the key it is given (read through the keymanager,
 * PMKEY_ATTR_BASICID), the auth info and the proxy options set; the gateway takes the user name,
 * or the key's id where the name is empty, as the account, and answers a virtual IP, routes and
 * DNS (PMProxySearchTunelExtInfo 2 / 1, DNSSet callback) or refuses with an error code, which
 * PMProxyGetLastError then returns (PM_ERROR_CANNOTCONNECT when the gateway can't be reached).
 * A kickoff from the gateway reaches globalProxyCallback as Notification(type 1); a link that
 * drops by itself as NtlsBroken. PMProxyReportDeviceIdEx asks the gateway and returns its code.
 * PMProxyGetNtlsDataSts answers the bytes sent and received over a tunnel's link.
 *
 * Routes: a table of local routes (PMProxyAddLocalRoute, one line "x ip mask sport eport x type"
 * as the gateway sends them) and route policies ("ip" or "ip/prefix", tunnel, policy), emptied by
 * PMProxyClearRoute. PMProxyCheckRoute answers the policy of the longest policy prefix that holds
 * the address, else 1 where a local route or a connected tunnel's route takes address, port and
 * type, else 0. PMProxyDumpRoute lists the table, PMProxyDumpRouteEx a tunnel's routes and its
 * policies, in CRLF-terminated lines. PMProxyExternalVerify answers 1 where a TCP connect to the
 * address may go out (not blocked by PMProxyBlockExternalTcpConnect, or routed), else 0. Long
 * attributes are kept per proxy handle and answered by PMProxyGetLongAttribute.
 *
 * PLAIN STAND-INS, whole engines that can't be rebuilt here: the tun engine
 * (PMProxyClientAddModuleEx3, PMProxyRemoveModule), tun2socks (PMProxySetTunToSocksModule,
 * PMProxyStopTunToSocks), the SSL proxy filter (PMProxyStart/StopSSLForProxyFilter), the DNS proxy
 * and socks configuration, generic commands, user data, the SSO token and the logs: they return 1
 * and keep nothing; PMProxyInit, PMReInitProxy and PMProxyClientClose return 1.
 */
package com.galvenia.smw.proxy;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.KeyManagerConstants;
import com.galvenia.smw.keymanager.PMKEY_ATTR_TYPE;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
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

  // ---- connections ----

  private static final int TIMEOUT_MS = 5000;
  private static final Map<Long, Link> links = new ConcurrentHashMap<>();

  /** One connection to the gateway. */
  private static final class Link {
    final long proxy;
    final long id = nextHandle.getAndIncrement();
    final Socket socket = new Socket();
    BufferedReader in;
    String vip = "";
    final List<String> routes = new ArrayList<>();
    final BlockingQueue<Integer> bindAnswers = new ArrayBlockingQueue<>(4);
    final AtomicLong sent = new AtomicLong();
    final AtomicLong received = new AtomicLong();
    volatile boolean closedHere;

    Link(long proxy) {
      this.proxy = proxy;
    }

    synchronized void send(String line) throws IOException {
      OutputStream out = socket.getOutputStream();
      byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
      out.write(bytes);
      out.flush();
      sent.addAndGet(bytes.length);
    }

    String readLine() throws IOException {
      String line = in.readLine();
      if (line != null) {
        received.addAndGet(line.getBytes(StandardCharsets.UTF_8).length + 1);
      }
      return line;
    }

    void close() {
      closedHere = true;
      links.remove(id);
      try {
        socket.close();
      } catch (IOException ignored) {
      }
    }

    /** Reads what the gateway sends after the connect: bind answers, kickoff, end of link. */
    void readLoop() {
      String kick = null;
      try {
        for (String line; (line = readLine()) != null; ) {
          if (line.startsWith("BIND ")) {
            bindAnswers.offer(Integer.parseInt(line.substring(5).trim()));
          } else if (line.startsWith("KICK")) {
            kick = line.length() > 5 ? line.substring(5) : "";
            break;
          }
        }
      } catch (IOException | RuntimeException ignored) {
      }
      if (closedHere) {
        return;
      }
      close();
      for (proxyCallback cb : globalProxyCallback.getInstance().callbacks()) {
        if (kick != null) {
          cb.Notification(id, 1, (int) id, 0, kick);
        } else {
          cb.NtlsBroken(proxy, id);
        }
      }
    }
  }

  private static String token(String s) {
    return s == null || s.isEmpty() ? "-" : URLEncoder.encode(s, StandardCharsets.UTF_8);
  }

  /** The id of the key behind the handle, as the keymanager keeps it; "" for no key. */
  private static String keyId(long keyHandle) {
    byte[] id = new byte[512];
    int[] len = new int[1];
    int rv = KeyManager.PMKeyGetAttributeString(keyHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_BASICID, id,
        len);
    return rv == 1 ? new String(id, 0, len[0], StandardCharsets.UTF_8) : "";
  }

  /** Opens the link, sends the hello and reads the answer; 0 and the last error on failure. */
  private static long connect(long proxy, String kind, String host, int port, String user, long keyHandle,
                              String authInfo) {
    Link link = new Link(proxy);
    try {
      link.socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
      link.socket.setSoTimeout(TIMEOUT_MS);
      link.in = new BufferedReader(new InputStreamReader(link.socket.getInputStream(), StandardCharsets.UTF_8));
      link.send("CONNECT " + kind + " " + token(user) + " " + token(keyId(keyHandle)) + " "
          + token(authInfo) + " " + token(options.toString()));
      List<String> dns = new ArrayList<>();
      for (String line; !"END".equals(line = link.readLine()); ) {
        if (line == null) {
          throw new IOException("gateway closed the link");
        } else if (line.startsWith("ERR ")) {
          link.close();
          lastError = Integer.parseInt(line.substring(4).trim());
          return 0;
        } else if (line.startsWith("OK ")) {
          link.vip = line.substring(3).trim();
        } else if (line.startsWith("ROUTE ")) {
          link.routes.add(line.substring(6));
        } else if (line.startsWith("DNS ")) {
          dns.add(line.substring(4).trim());
        }
      }
      link.socket.setSoTimeout(0);
      links.put(link.id, link);
      for (proxyCallback cb : globalProxyCallback.getInstance().callbacks()) {
        cb.VIPSetEx(proxy, link.vip);
        for (String d : dns) {
          cb.DNSSet(proxy, d);
        }
      }
      Thread reader = new Thread(new Runnable() {
        @Override
        public void run() {
          link.readLoop();
        }
      }, "proxy-link-" + link.id);
      reader.setDaemon(true);
      reader.start();
      return link.id;
    } catch (IOException | RuntimeException e) {
      link.close();
      lastError = KeyManagerConstants.PM_ERROR_CANNOTCONNECT;
      return 0;
    }
  }

  public static long PMProxyConnectIBCEx5(long handle, int connectMode, String host, int port, String userName,
                                          int proxyId, int timeoutSec, int flag, long keyHandle, String cipherPriority,
                                          int ibParam, int eccParam, int noSrpParam, String pmKeyId,
                                          int disconnectParam, String toUserId) {
    return connect(handle, "TLS", host, port, userName, keyHandle, toUserId);
  }

  public static long PMProxyConnectSRP5(long handle, int connectMode, String host, int port, String userName,
                                        int timeout, int reconnect, int heartBeat, String password, int proxyType,
                                        String proxyIp, int proxyPort, String domain, int withNCP, int encrypted,
                                        String routingStrategy) {
    return connect(handle, "SRP5", host, port, userName, 0, routingStrategy);
  }

  public static long PMProxyConnectWithSSL(long handle, int connectMode, String host, int port, int timeout,
                                           int reconnect, int heartBeat, long keyHandle, String strategies) {
    return connect(handle, "SSL", host, port, "", keyHandle, strategies);
  }

  public static int PMProxyDisconnect(long handle, long tunnelId) {
    Link link = links.get(tunnelId);
    if (link == null) {
      return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
    }
    // Marked before BYE, so the gateway's close is not read as a break of the link.
    link.closedHere = true;
    try {
      link.send("BYE");
    } catch (IOException ignored) {
    }
    link.close();
    return 1;
  }

  public static int PMProxyGetActiveNTLSConnectCount(long handle) {
    int n = 0;
    for (Link link : links.values()) {
      if (link.proxy == handle) {
        n++;
      }
    }
    return n;
  }

  /**
   * 1 = routes (CRLF-terminated lines), 2 = virtual IP "ip/prefix" of the link; "" while there is none.
   */
  public static String PMProxySearchTunelExtInfo(long tunnelId, int type) {
    Link link = links.get(tunnelId);
    if (link == null) {
      return "";
    }
    if (type == 2) {
      return link.vip;
    }
    StringBuilder routes = new StringBuilder();
    if (type == 1) {
      for (String r : link.routes) {
        routes.append(r).append("\r\n");
      }
    }
    return routes.toString();
  }

  /** The bytes sent and received over the tunnel's link so far. */
  public static int PMProxyGetNtlsDataSts(long tunnelId, long[] send, long[] recv) {
    Link link = links.get(tunnelId);
    if (link == null) {
      return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
    }
    send[0] = link.sent.get();
    recv[0] = link.received.get();
    return 1;
  }

  /** Reports the device id on the link; the gateway's answer: 0 = bound, else its error code. */
  public static int PMProxyReportDeviceIdEx(long handle, long tunnelId, String deviceId, int deviceIdLen) {
    Link link = links.get(tunnelId);
    if (link == null) {
      return KeyManagerConstants.PM_ERROR_CANNOTCONNECT;
    }
    try {
      link.bindAnswers.clear();
      link.send("DEVICE " + deviceId.substring(0, Math.min(deviceIdLen, deviceId.length())));
      Integer answer = link.bindAnswers.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
      return answer == null ? KeyManagerConstants.PM_ERROR_CANNOTCONNECT : answer;
    } catch (IOException | InterruptedException e) {
      return KeyManagerConstants.PM_ERROR_CANNOTCONNECT;
    }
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

  private static final List<String> localRoutes = new CopyOnWriteArrayList<>();
  /** "ip[/prefix] tunnel policy" */
  private static final List<String> policies = new CopyOnWriteArrayList<>();
  private static volatile boolean blockExternal;

  /** The dotted IPv4 address as a number; throws where it is none. */
  private static long address(String ip) {
    String[] parts = ip.split("\\.");
    if (parts.length != 4) {
      throw new IllegalArgumentException(ip);
    }
    long a = 0;
    for (String part : parts) {
      int b = Integer.parseInt(part);
      if (b < 0 || b > 255) {
        throw new IllegalArgumentException(ip);
      }
      a = a << 8 | b;
    }
    return a;
  }

  /** The prefix length of a policy's "ip/prefix" that holds addr, or -1. */
  private static int prefixHolding(String ipPrefix, long addr) {
    String[] p = ipPrefix.split("/");
    int prefix = p.length > 1 ? Integer.parseInt(p[1]) : 32;
    long mask = prefix == 0 ? 0 : 0xFFFFFFFFL << (32 - prefix) & 0xFFFFFFFFL;
    return (address(p[0]) & mask) == (addr & mask) ? prefix : -1;
  }

  /** Whether the route line "x ip mask sport eport x type" takes addr, port and type. */
  private static boolean routes(String line, long addr, int port, int type) {
    String[] f = line.split(" ");
    long mask = address(f[2]);
    return (address(f[1]) & mask) == (addr & mask) && port >= Integer.parseInt(f[3])
        && port <= Integer.parseInt(f[4]) && type == Integer.parseInt(f[6]);
  }

  public static int PMProxyAddLocalRoute(String route) {
    try {
      routes(route, 0, 0, 0);
    } catch (RuntimeException e) {
      return KeyManagerConstants.PM_ERROR;
    }
    localRoutes.add(route);
    return 1;
  }

  public static int PMProxyAddRoutePolicy(String ip, long tunnel, int policy) {
    try {
      prefixHolding(ip, 0);
    } catch (RuntimeException e) {
      return KeyManagerConstants.PM_ERROR;
    }
    policies.add(ip + " " + tunnel + " " + policy);
    return 1;
  }

  public static int PMProxyDelRoutePolicy(String ip, long tunnel, int policy) {
    boolean removed = policies.remove(ip + " " + tunnel + " " + policy);
    return removed ? 1 : KeyManagerConstants.PM_ERROR_NODATA;
  }

  public static int PMProxyCheckRoute(String ip, short port, int type) {
    long addr;
    try {
      addr = address(ip);
    } catch (RuntimeException e) {
      return 0;
    }
    int best = -1;
    int policy = 0;
    for (String p : policies) {
      String[] f = p.split(" ");
      int prefix = prefixHolding(f[0], addr);
      if (prefix > best) {
        best = prefix;
        policy = Integer.parseInt(f[2]);
      }
    }
    if (best >= 0) {
      return policy;
    }
    List<String> table = new ArrayList<>(localRoutes);
    for (Link link : links.values()) {
      table.addAll(link.routes);
    }
    for (String route : table) {
      if (routes(route, addr, port & 0xFFFF, type)) {
        return 1;
      }
    }
    return 0;
  }

  public static int PMProxyClearRoute() {
    localRoutes.clear();
    policies.clear();
    return 1;
  }

  private static String lines(List<String> lines) {
    StringBuilder out = new StringBuilder();
    for (String line : lines) {
      out.append(line).append("\r\n");
    }
    return out.toString();
  }

  public static String PMProxyDumpRoute() {
    return lines(localRoutes) + lines(policies);
  }

  public static String PMProxyDumpRouteEx(long tunnelId) {
    Link link = links.get(tunnelId);
    List<String> out = link == null ? new ArrayList<String>() : new ArrayList<>(link.routes);
    for (String p : policies) {
      if (p.split(" ")[1].equals(String.valueOf(tunnelId))) {
        out.add(p);
      }
    }
    return lines(out);
  }

  public static int PMProxyBlockExternalTcpConnect(byte flag) {
    blockExternal = flag != 0;
    return 1;
  }

  public static int PMProxyExternalVerify(String ip, int port) {
    return !blockExternal || PMProxyCheckRoute(ip, (short) port, 0) != 0 ? 1 : 0;
  }

  // ---- attributes, options, errors, logs ----

  /** "handle/attr" to the value set. */
  private static final Map<String, Long> attributes = new ConcurrentHashMap<>();
  /** The options set, sent with each connect. */
  private static final Map<Integer, Object> options = new ConcurrentSkipListMap<>();

  public static long PMProxyGetLongAttribute(long handle, int attr) {
    Long value = attributes.get(handle + "/" + attr);
    return value == null ? 0 : value;
  }

  public static int PMProxySetLongAttribute(long handle, int value, int attr) {
    attributes.put(handle + "/" + attr, (long) value);
    return 1;
  }

  public static int PMProxySetProxyLongOption(int option, long value) {
    options.put(option, value);
    return 1;
  }

  public static int PMProxySetProxyStringOption(int option, String value) {
    options.put(option, value);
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
