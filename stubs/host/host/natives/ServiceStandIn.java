/*
 * Part of the STAND-IN for libproxy4j: engine attributes and version, the log callback,
 * the network object (plain HttpURLConnection requests, with the NetWorkCallback calls around
 * them), and the unity, token and threshold service calls beyond login, each an HTTPS POST of JSON
 * to the key-server stand-in (host.server.KeyServer, section "unity, token and threshold service
 * routes"). The server's "code" is the native's result. No served package does threshold
 * cryptography: a threshold key is random bytes like the other stand-in keys (an SM2 one is a
 * whole SM2 key, KeyCrypto); its certificate is the server stand-in's answer to a PKCS#10 request
 * for the key's public key.
 */
package host.natives;

import com.galvenia.smw.keymanager.CallbackInterface;
import com.galvenia.smw.keymanager.KeyManagerConstants;
import com.galvenia.smw.keymanager.KeyManagerEvent;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class ServiceStandIn {
    static final int OK = 1, TOO_SMALL = -100;
    static final int CONNECT_CALLBACK = 0x01000000, POST_CALLBACK = 0x02000000, CLOSE_CALLBACK = 0x04000000;

    private ServiceStandIn() {
    }

    // ---- engine ----

    /** Long attributes per engine handle; LIBCONTEX (1) is the engine's own handle. */
    static final Map<Long, Map<Integer, Long>> engineLongs = new ConcurrentHashMap<>();

    static int engineSetLong(long engine, int attr, long value) {
        engineLongs.computeIfAbsent(engine, new Function<Long, Map<Integer, Long>>() {
            @Override
            public Map<Integer, Long> apply(Long e) {
                return new ConcurrentHashMap<>();
            }
        }).put(attr, value);
        return OK;
    }

    static int engineGetLong(long engine, int attr, long[] value, int[] len) {
        Long v = attr == 1 ? Long.valueOf(engine) : engineLongs.getOrDefault(engine, Map.of()).get(attr);
        if (value == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        if (v == null || engine == 0) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        value[0] = v;
        if (len != null) {
            len[0] = 8;
        }
        return OK;
    }

    /** String attributes per engine handle (DEVICENAME, DEVICESERIAL): kept as set. */
    static final Map<Long, Map<Integer, String>> engineStrings = new ConcurrentHashMap<>();

    static int engineSetString(long engine, int attr, String value) {
        if (value == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        engineStrings.computeIfAbsent(engine, new Function<Long, Map<Integer, String>>() {
            @Override
            public Map<Integer, String> apply(Long e) {
                return new ConcurrentHashMap<>();
            }
        }).put(attr, value);
        return OK;
    }

    static int engineGetString(long engine, int attr, byte[] out, int[] len) {
        String v = engineStrings.getOrDefault(engine, Map.of()).get(attr);
        if (v == null) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        int ret = put(v, out);
        if (ret == OK && len != null) {
            len[0] = v.getBytes(StandardCharsets.UTF_8).length;
        }
        return ret;
    }

    static int versionInfo(byte[] out) {
        return put("proxy4j stand-in 1.0 (host.natives)", out);
    }

    // ---- log callback ----

    static volatile boolean logCallback;

    /** Writes the line to the log file (ShadowKeyManagerJNI.log) and, if on, to the log callback. */
    static void log(int level, String line) {
        ShadowKeyManagerJNI.log(line);
        if ((ShadowKeyManagerJNI.logModeMask() & 0x01) != 0) {
            System.out.println("[proxy4j] " + line);
        }
        if (logCallback && (ShadowKeyManagerJNI.logLevelMask() & level) != 0) {
            new KeyManagerEvent().LogCallback(level, line);
        }
    }

    // ---- network ----

    static final class Network {
        final Map<Integer, Object> attrs = new ConcurrentHashMap<>();
        volatile CallbackInterface callback;
    }

    static int networkSetCallback(long handle, boolean enable, Object callback) {
        Network n = NativeHandles.get(handle, Network.class);
        if (n == null || (enable && !(callback instanceof CallbackInterface))) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        n.callback = enable ? (CallbackInterface) callback : null;
        return OK;
    }

    /**
     * Sends body (NUL-terminated text; GET when empty and no method given) to url and writes the
     * reply, NUL-terminated, into result. The callback is called with CONNECT before, POST before
     * sending (its m_strHttpHeader lines are added, a non-empty m_strHttpBody replaces the body),
     * and CLOSE with the HTTP status and reply after; a negative return aborts with that code.
     * Attributes: connect timeout, timeout (s), user header ("Name: value" lines), user agent,
     * verify host (0 = no host name check).
     */
    static int request(long handle, int type, String url, String userId, String method, byte[] body, byte[] result) {
        Network n = NativeHandles.get(handle, Network.class);
        if (n == null || url == null || result == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        try {
            URL u = new URL(url);
            String where = u.getHost() + ":" + (u.getPort() < 0 ? u.getDefaultPort() : u.getPort());
            String data = KeyStandIn.cString(body), header = String.valueOf(n.attrs.getOrDefault(0xA0000, ""));
            CallbackInterface cb = n.callback;
            if (cb != null) {
                int r = cb.NetWorkCallback(CONNECT_CALLBACK, handle, 0, where, url);
                cb.m_strHttpHeader = "";
                cb.m_strHttpBody = "";
                r = r < 0 ? r : cb.NetWorkCallback(POST_CALLBACK, handle, 0, where, data);
                if (r < 0) {
                    return r;
                }
                data = cb.m_strHttpBody == null || cb.m_strHttpBody.isEmpty() ? data : cb.m_strHttpBody;
                header = header + "\n" + (cb.m_strHttpHeader == null ? "" : cb.m_strHttpHeader);
            }
            log(0x02, "PMNetworkRequestHttpData " + url);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setConnectTimeout(((Number) n.attrs.getOrDefault(0x20000, 10_000L)).intValue());
            c.setReadTimeout(((Number) n.attrs.getOrDefault(0x30000, 10L)).intValue() * 1000);
            if (Long.valueOf(0).equals(n.attrs.get(0x10000)) && c instanceof HttpsURLConnection) {
                ((HttpsURLConnection) c).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String h, SSLSession s) {
                        return true;
                    }
                });
            }
            if (n.attrs.containsKey(10018)) {
                c.setRequestProperty("User-Agent", String.valueOf(n.attrs.get(10018)));
            }
            for (String line : header.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    c.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            if (userId != null && !userId.isEmpty()) {
                c.setRequestProperty("X-User-Id", userId);
            }
            c.setRequestMethod(method != null && !method.isEmpty() ? method : data.isEmpty() ? "GET" : "POST");
            if (!data.isEmpty()) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type",
                        type == 2 ? "application/x-www-form-urlencoded" : type == 3 ? "text/plain" : "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            String reply;
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                reply = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (cb != null) {
                int r = cb.NetWorkCallback(CLOSE_CALLBACK, handle, status, where, reply);
                if (r < 0) {
                    return r;
                }
            }
            return status >= 400 ? (status == 404 ? KeyManagerConstants.PM_ERROR_NOTSUPPORT_SERVICE : KeyManagerConstants.PM_ERROR)
                    : put(reply, result);
        } catch (java.io.IOException e) {
            log(0x04, "PMNetworkRequestHttpData " + url + ": " + e);
            return KeyManagerConstants.PM_ERROR_CANNOTCONNECT;
        }
    }

    // ---- unity service, beyond login ----

    /** The server of a unity, token or threshold service handle, or null. */
    static KeyStandIn.Service service(long handle) {
        TokenService t = NativeHandles.get(handle, TokenService.class);
        ThresholdService th = NativeHandles.get(handle, ThresholdService.class);
        return t != null ? t.server : th != null ? th.server : NativeHandles.get(handle, KeyStandIn.Service.class);
    }

    static int call(long handle, String path, Object... pairs) {
        KeyStandIn.Service s = service(handle);
        if (s == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        log(0x02, "unity service " + path);
        return KeyStandIn.post(s, path, KeyStandIn.obj(pairs)).optInt("code", KeyStandIn.NO_DATA);
    }

    /** Posts, and on success writes reply[field] into out. */
    static int callInto(long handle, String path, String field, byte[] out, Object... pairs) {
        KeyStandIn.Service s = service(handle);
        if (s == null || out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        log(0x02, "service " + path);
        JSONObject reply = KeyStandIn.post(s, path, KeyStandIn.obj(pairs));
        int ret = reply.optInt("code", KeyStandIn.NO_DATA);
        return ret == OK ? put(reply.optString(field), out) : ret;
    }

    /** Posts, and on success hands out a key of reply's id, type and secret in out[0]. */
    static int callKey(long handle, String path, long[] out, String password, Object... pairs) {
        KeyStandIn.Service s = service(handle);
        if (s == null || out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        log(0x02, "service " + path);
        JSONObject reply = KeyStandIn.post(s, path, KeyStandIn.obj(pairs));
        int ret = reply.optInt("code", KeyStandIn.NO_DATA);
        if (ret == OK) {
            KeyStandIn.Key key = new KeyStandIn.Key(reply.optString("id"), reply.optInt("keyType"));
            key.secret = Base64.getDecoder().decode(reply.optString("secret"));
            key.password = password;
            out[0] = NativeHandles.put(key);
        }
        return ret;
    }

    /** A token for id and password (no second factor), or null. */
    static String token(long handle, String id, String password) {
        byte[] token = new byte[256];
        int ret = ShadowKeyManagerJNI.PMUnityServiceGetToken(handle, 0, id, password, 0, "", token, null);
        return ret == OK ? KeyStandIn.cString(token) : null;
    }

    static String secret(long keyHandle) {
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        return key == null || key.secret == null ? "" : Base64.getEncoder().encodeToString(key.secret);
    }

    static String keyId(long keyHandle, String otherwise) {
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        return key == null ? otherwise : key.id;
    }

    // ---- token and threshold services: their own objects, same HTTPS posts ----

    static final class TokenService {
        final KeyStandIn.Service server;

        TokenService(String url) {
            server = new KeyStandIn.Service(url);
        }
    }

    static int createService(long[] out, String url, boolean threshold) {
        if (out == null || url == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        out[0] = NativeHandles.put(threshold ? new ThresholdService(url) : new TokenService(url));
        return OK;
    }

    static final class ThresholdService {
        final KeyStandIn.Service server;
        volatile KeyStandIn.Key key; // the key downloaded last, whose certificate is asked for

        ThresholdService(String url) {
            server = new KeyStandIn.Service(url);
        }
    }

    /** A key a threshold service downloaded: valid for its life time, kept by the service. */
    static int downloaded(long service, long keyHandle, int lifeTime) {
        ThresholdService th = NativeHandles.get(service, ThresholdService.class);
        th.key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        KeyStandIn.validFor(th.key, lifeTime);
        return OK;
    }

    /** Asks the server to certify the downloaded key: a PKCS#10 request for it with subject dn. */
    static int requestCertificate(long service, String id, String dn, byte[] out) {
        ThresholdService th = NativeHandles.get(service, ThresholdService.class);
        if (th == null || out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        if (th.key == null) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        try {
            return callInto(service, "/threshold/certificate", "certificate", out, "id", id,
                    "csr", KeyCrypto.csr(th.key, dn));
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    // ---- text out ----

    /** Writes text, NUL-terminated, into out: OK, or TOO_SMALL if it does not fit. */
    static int put(String text, byte[] out) {
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        if (b.length + 1 > out.length) {
            return TOO_SMALL;
        }
        System.arraycopy(b, 0, out, 0, b.length);
        out[b.length] = 0;
        return OK;
    }
}
