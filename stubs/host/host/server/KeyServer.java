/*
 * STAND-IN for the key/account server, on 127.0.0.1 over HTTPS with a self-signed certificate
 * made at start (BouncyCastle). Accounts come from arguments (--account name:password) or a file
 * (--accounts FILE, one name:password a line). Codes it "sends" are printed on its console.
 *
 *   POST /restfulApi/MyIBC/getAssistSignInfoUserId {"memberIdentity"} -> respCode, keyType, signServer
 *   POST /keyservice/token       {id, password, factor (0 none, 1 SMS), code} -> code, token
 *   POST /keyservice/downloadkey {token, id}  -> code, keyType, secret (base64), validDays
 *        (days, 365 or as keyDays sets); recorded as issued, so renewkey and revokekey take it
 *   POST /keyservice/sendcode    {id, type}   -> code (type 1 GETTOKEN, 2 RESETPWD)
 *   POST /keyservice/resetpassword  {id, code, password}          -> code
 *   POST /keyservice/modifypassword {token, id, old, password}    -> code
 * A reset or change replaces the account's password, so the old one no longer gets a token.
 *   (register, activate, bind, challenge, key variants, token and threshold service: see the
 *   section "unity, token and threshold service routes" below)
 *   POST /restfulApi/auth/submit {account, ...the scanned QR's fields} -> respCode, respMsg: the
 *        scan-to-authorize submit; accepted (1) when the account exists, else -2106 "Unknown account"
 *   GET  /app/version.json, /app/<APK file name>: the update check's version file and the APK,
 *        from the files given (--app-version FILE, --apk FILE); 404 where none is given
 * "code" is a KeyManagerConstants return code: 1 = success, -49 wrong password, -2106 unknown
 * account, -65 wrong or missing verify code. The key handed out is random bytes: no served
 * package does SM9, so the key is a plain stand-in that lets the client run.
 */
package host.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

@SuppressWarnings("deprecation")
public final class KeyServer {
    /** PMKEYTYPE_SM9_FULL: the type every account's key has. */
    public static final int KEY_TYPE = 3;

    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final X509Certificate certificate;
    private final HttpsServer server;

    public KeyServer(int port, Map<String, String> accounts) throws Exception {
        this.accounts.putAll(accounts);
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=127.0.0.1");
        gen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        gen.setIssuerDN(name);
        gen.setSubjectDN(name);
        gen.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        gen.setNotAfter(new Date(System.currentTimeMillis() + 365 * 86_400_000L));
        gen.setPublicKey(pair.getPublic());
        gen.setSignatureAlgorithm("SHA256withRSA");
        gen.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
        certificate = gen.generate(pair.getPrivate());

        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("server", pair.getPrivate(), new char[0], new X509Certificate[]{certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                KeyServer.this.handle(exchange);
            }
        });
        server.createContext("/app/", new UpdateFiles());
    }

    private volatile File versionFile;
    private volatile File apkFile;

    /** Serves version (the update check's version file) and apk (the APK it names); null = none. */
    public KeyServer serveUpdate(File version, File apk) {
        versionFile = version;
        apkFile = apk;
        return this;
    }

    /** GET /app/version.json and /app/<APK file name> from the files given to serveUpdate. */
    private final class UpdateFiles implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            File file = path.equals("/app/version.json") ? versionFile
                    : apkFile != null && path.equals("/app/" + apkFile.getName()) ? apkFile : null;
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public KeyServer start() {
        server.start();
        System.out.println("[key-server] listening on " + url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to enter as the app's key server. */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public X509Certificate certificate() {
        return certificate;
    }

    private volatile int keyDays = 365;

    /** The validity, in days, of the keys downloadkey hands out from now. */
    public KeyServer keyDays(int days) {
        keyDays = days;
        return this;
    }

    /** The last code "sent" to id, or null. */
    public String lastCode(String id) {
        return codes.get(id);
    }

    /** A server on a free port whose certificate this JVM's HTTPS trusts, as the tests use it. */
    public static KeyServer startTrusted(Map<String, String> accounts) throws Exception {
        KeyServer server = new KeyServer(0, accounts).start();
        trust(server.certificate());
        return server;
    }

    /**
     * Makes this JVM's default HTTPS connections trust this server's certificate (and only it),
     * as a device would after the certificate is installed in its trust store.
     */
    public static void trust(X509Certificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("key-server", certificate);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(exchange.getRequestURI().getPath(), request);
        } catch (Exception e) {
            reply = new JSONObject();
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, JSONObject request) throws org.json.JSONException {
        switch (path) {
            case "/restfulApi/MyIBC/getAssistSignInfoUserId": {
                boolean known = accounts.containsKey(request.optString("memberIdentity"));
                return known ? new JSONObject().put("respCode", 1).put("keyType", KEY_TYPE).put("signServer", url())
                        : new JSONObject().put("respCode", -2106);
            }
            case "/restfulApi/auth/submit":
                return accounts.containsKey(request.optString("account")) ? new JSONObject().put("respCode", 1)
                        : new JSONObject().put("respCode", -2106).put("respMsg", "Unknown account");
            case "/keyservice/sendcode": {
                String id = request.optString("id");
                if (!accounts.containsKey(id)) {
                    return result(-2106);
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(id, code);
                System.out.println("[key-server] " + (request.optInt("type") == 2 ? "reset" : "verify")
                        + " code for " + id + ": " + code);
                return result(1);
            }
            case "/keyservice/token": {
                String id = request.optString("id");
                String password = accounts.get(id);
                if (password == null) {
                    return result(-2106);
                }
                if (!password.equals(request.optString("password"))) {
                    return result(-49);
                }
                if (request.optInt("factor") != 0
                        && (codes.get(id) == null || !codes.get(id).equals(request.optString("code")))) {
                    return result(-65);
                }
                codes.remove(id);
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.put(token, id);
                return result(1).put("token", token);
            }
            case "/keyservice/downloadkey": {
                String id = tokens.remove(request.optString("token"));
                if (id == null || !id.equals(request.optString("id"))) {
                    return result(-49);
                }
                return issue(id, KEY_TYPE).put("validDays", keyDays);
            }
            case "/keyservice/resetpassword": {
                String id = request.optString("id");
                if (!accounts.containsKey(id)) {
                    return result(-2106);
                }
                if (codes.get(id) == null || !codes.get(id).equals(request.optString("code"))) {
                    return result(-65);
                }
                codes.remove(id);
                accounts.put(id, request.optString("password"));
                System.out.println("[key-server] password reset for " + id);
                return result(1);
            }
            case "/keyservice/modifypassword": {
                String id = tokens.remove(request.optString("token"));
                if (id == null || !id.equals(request.optString("id"))
                        || !accounts.get(id).equals(request.optString("old"))) {
                    return result(-49);
                }
                accounts.put(id, request.optString("password"));
                System.out.println("[key-server] password changed for " + id);
                return result(1);
            }
            default:
                return answerServices(path, request);
        }
    }

    // ==== unity, token and threshold service routes ====
    //   POST /keyservice/register   {id, type}                  -> code (a code is "sent" to id)
    //   POST /keyservice/activate   {id, password, code}        -> code (the account exists from then)
    //   POST /keyservice/bindsecret {token, id, type, code, value} -> code (binds value, e.g. a phone)
    //   POST /keyservice/challenge  {id, machine}               -> code, nonce
    //   POST /keyservice/downloadkeyex {id, nonce, signature, keyType} -> code, id, keyType, secret;
    //        signature = hex HMAC-SHA256 over the nonce, keyed with the account's password
    //   POST /keyservice/coopkey    {token, id, src, keyType}   -> code, id (src), keyType, secret
    //   POST /keyservice/renewkey, /keyservice/revokekey {id, secret} -> code (+ new key for renew)
    //   POST /tokenservice/token    {app, id, secret, type (1 password, 2 SMS code)} -> code, token
    //   POST /threshold/downloadprivate {id, password, keyType} -> code, id, keyType, secret
    //   POST /threshold/certificate {id, csr} -> code, certificate (PEM, signed by a CA key of this
    //        stand-in, for the public key and subject of the PKCS#10 request, PEM, of an account)
    private final Map<String, String> pending = new ConcurrentHashMap<>();
    private final Map<String, String> bindings = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> issued = new ConcurrentHashMap<>();
    private KeyPair ca;

    /** The value bound to id by bindsecret ("type:value"), or null. */
    public String binding(String id) {
        return bindings.get(id);
    }

    private String sendCode(String id) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(id, code);
        System.out.println("[key-server] verify code for " + id + ": " + code);
        return code;
    }

    private JSONObject issue(String id, int keyType) throws org.json.JSONException {
        byte[] secret = new byte[32];
        random.nextBytes(secret);
        String b64 = Base64.getEncoder().encodeToString(secret);
        issued.put(id, b64);
        return result(1).put("id", id).put("keyType", keyType).put("secret", b64);
    }

    private static String hmac(String key, String data) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return new BigInteger(1, mac.doFinal(data.getBytes(StandardCharsets.UTF_8))).toString(16);
    }

    private JSONObject answerServices(String path, JSONObject request) throws org.json.JSONException {
        String id = request.optString("id");
        String password = accounts.get(id);
        try {
            switch (path) {
                case "/keyservice/register":
                    if (password != null || id.isEmpty()) {
                        return result(-2100);
                    }
                    pending.put(id, sendCode(id));
                    return result(1);
                case "/keyservice/activate":
                    if (!request.optString("code").equals(pending.get(id)) || request.optString("password").isEmpty()) {
                        return result(-65);
                    }
                    pending.remove(id);
                    codes.remove(id);
                    accounts.put(id, request.optString("password"));
                    return result(1);
                case "/keyservice/bindsecret":
                    if (!id.equals(tokens.get(request.optString("token")))) {
                        return result(-49);
                    }
                    if (codes.get(id) == null || !codes.remove(id).equals(request.optString("code"))) {
                        return result(-65);
                    }
                    bindings.put(id, request.optInt("type") + ":" + request.optString("value"));
                    return result(1);
                case "/keyservice/challenge": {
                    if (password == null) {
                        return result(-2106);
                    }
                    String nonce = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                    challenges.put(id, nonce);
                    return result(1).put("nonce", nonce);
                }
                case "/keyservice/downloadkeyex": {
                    String nonce = challenges.remove(id);
                    if (password == null || nonce == null || !nonce.equals(request.optString("nonce"))) {
                        return result(-2106);
                    }
                    if (!hmac(password, nonce).equals(request.optString("signature"))) {
                        return result(-49);
                    }
                    return issue(id, request.optInt("keyType", KEY_TYPE));
                }
                case "/keyservice/coopkey":
                    if (!id.equals(tokens.remove(request.optString("token")))) {
                        return result(-49);
                    }
                    return accounts.containsKey(request.optString("src"))
                            ? issue(request.optString("src"), request.optInt("keyType", KEY_TYPE)) : result(-2106);
                case "/keyservice/renewkey":
                case "/keyservice/revokekey":
                    if (issued.get(id) == null || !issued.get(id).equals(request.optString("secret"))) {
                        return result(-2106);
                    }
                    issued.remove(id);
                    return path.endsWith("renewkey") ? issue(id, request.optInt("keyType", KEY_TYPE)) : result(1);
                case "/tokenservice/token": {
                    boolean sms = request.optInt("type") == 2;
                    String expected = sms ? codes.remove(id) : password;
                    if (password == null) {
                        return result(-2106);
                    }
                    if (expected == null || !expected.equals(request.optString("secret"))) {
                        return result(sms ? -65 : -49);
                    }
                    String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                    tokens.put(token, id);
                    return result(1).put("token", token);
                }
                case "/threshold/downloadprivate":
                    if (password == null) {
                        return result(-2106);
                    }
                    if (!password.equals(request.optString("password"))) {
                        return result(-49);
                    }
                    return issue(id, request.optInt("keyType", 2));
                case "/threshold/certificate":
                    return password == null ? result(-2106)
                            : result(1).put("certificate", certify(request.optString("csr")));
                default:
                    return result(-2109);
            }
        } catch (org.json.JSONException e) {
            throw e;
        } catch (Exception e) {
            return result(-2100);
        }
    }

    /** Certifies the request's SM2 public key under its subject, once its signature verifies. */
    private synchronized String certify(String pem) throws Exception {
        if (ca == null) {
            ca = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        }
        CertificationRequest csr = CertificationRequest.getInstance(
                Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", "")));
        CertificationRequestInfo info = csr.getCertificationRequestInfo();
        java.security.Provider bc = new org.bouncycastle.jce.provider.BouncyCastleProvider();
        byte[] spki = info.getSubjectPublicKeyInfo().getEncoded();
        java.security.PublicKey key = java.security.KeyFactory.getInstance("EC", bc)
                .generatePublic(new java.security.spec.X509EncodedKeySpec(spki));
        java.security.Signature verifier = java.security.Signature.getInstance("SM3withSM2", bc);
        verifier.initVerify(key);
        verifier.update(info.getEncoded(ASN1Encoding.DER));
        if (!verifier.verify(csr.getSignature().getOctets())) {
            throw new IllegalArgumentException("request not signed by its key");
        }
        X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
        gen.setSerialNumber(new BigInteger(64, random));
        gen.setIssuerDN(new X500Principal("CN=key-server stand-in CA"));
        gen.setSubjectDN(new X500Principal(info.getSubject().getEncoded()));
        gen.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        gen.setNotAfter(new Date(System.currentTimeMillis() + 365 * 86_400_000L));
        gen.setPublicKey(key);
        gen.setSignatureAlgorithm("SHA256withRSA");
        byte[] der = gen.generate(ca.getPrivate()).getEncoded();
        return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                .encodeToString(der) + "\n-----END CERTIFICATE-----\n";
    }
    // ==== end of the unity, token and threshold service routes ====

    private static JSONObject result(int code) throws org.json.JSONException {
        return new JSONObject().put("code", code);
    }

    /**
     * --port N (0 = any free port), --account name:password (repeatable), --accounts FILE,
     * --app-version FILE and --apk FILE (served to the update check), --cert-out FILE (the
     * server's certificate is written there, DER, for another JVM to trust).
     */
    public static void main(String[] args) throws Exception {
        int port = 8443;
        Map<String, String> accounts = new ConcurrentHashMap<>();
        File version = null;
        File apk = null;
        File certOut = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--account":
                    addAccount(accounts, args[i + 1]);
                    break;
                case "--accounts":
                    for (String line : Files.readAllLines(new File(args[i + 1]).toPath())) {
                        if (!line.isBlank() && !line.startsWith("#")) {
                            addAccount(accounts, line.trim());
                        }
                    }
                    break;
                case "--app-version":
                    version = new File(args[i + 1]);
                    break;
                case "--apk":
                    apk = new File(args[i + 1]);
                    break;
                case "--cert-out":
                    certOut = new File(args[i + 1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        KeyServer server = new KeyServer(port, accounts).serveUpdate(version, apk);
        if (certOut != null) {
            Files.write(certOut.toPath(), server.certificate().getEncoded());
        }
        server.start();
        System.out.println("[key-server] accounts: " + accounts.keySet());
    }

    private static void addAccount(Map<String, String> accounts, String spec) {
        int colon = spec.indexOf(':');
        accounts.put(spec.substring(0, colon), spec.substring(colon + 1));
    }
}
