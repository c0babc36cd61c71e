package com.galvenia.smw.keymanager.sdk;

import static com.galvenia.smw.keymanager.PMKEYTYPE.PMKEYTYPE_SM9_FULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvenia.smw.keymanager.*;
import com.galvenia.smw.keymanager.sdk.cross.PMSM9Cross;
import com.galvenia.smw.keymanager.sdk.device.*;
import com.galvenia.smw.keymanager.sdk.devicemanager.PMDeviceManage;
import com.galvenia.smw.keymanager.sdk.engine.*;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.network.PMNetwork;
import com.galvenia.smw.keymanager.sdk.threshold.PMThresholdService;
import com.galvenia.smw.keymanager.sdk.token.PMTokenService;
import com.galvenia.smw.keymanager.sdk.unityservice.PMUnityService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import host.natives.DeviceStandIn;
import host.server.KeyServer;

/** Issue 13: the keymanager SDK's engine, log, network, services, cross-domain and device jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyManagerServicesTest {
    private static final String USER = "alice@example.com", PW = "secret1", BOB = "bob@example.com";
    private KeyServer server;
    private PMEngine engine;

    @Before
    public void start() throws Exception {
        server = new KeyServer(0, Map.of(USER, PW)).start();
        KeyServer.trust(server.certificate());
        Robolectric.setupContentProvider(PMContentProvider.class);
        engine = PMEngine.getInstance();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        PMLog.getInstance().setCallback(null);
        KeyManagerEvent.logCallback = null;
        java.lang.reflect.Field field = PMEngine.class.getDeclaredField("pmEngine");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static String text(byte[] b) {
        int n = 0;
        while (n < b.length && b[n] != 0) n++;
        return new String(b, 0, n, StandardCharsets.UTF_8);
    }

    private static String hmac(String key, String data) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return new java.math.BigInteger(1, mac.doFinal(data.getBytes(StandardCharsets.UTF_8))).toString(16);
    }

    @Test
    public void engineAttributesVersionAndLogToFileAndCallback() throws Exception {
        long[] value = new long[1];
        engine.setAttributeLong(PMENGINE_ATTR_TYPE.PMENGINE_ATTR_DEVICESERIAL, 42, 8);
        engine.getAttributeLong(PMENGINE_ATTR_TYPE.PMENGINE_ATTR_DEVICESERIAL, value, null);
        assertEquals(42, value[0]);
        assertEquals(engine.getEngineObject(), engine.getLibContext());
        assertTrue(engine.getVersionInfo().startsWith("proxy4j stand-in"));
        assertTrue(engine.getObjectCount() > 0);
        assertTrue(assertThrows(PMException.class, () -> engine.getAttributeLong(
                PMENGINE_ATTR_TYPE.PMENGINE_ATTR_DEVICENAME, value, null)).getMessage().contains("No data"));

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/pm.log");
        List<String> lines = new CopyOnWriteArrayList<>();
        PMLog.getInstance().setMode(EnumSet.of(PMLog.LOG_MODE.LOG_FILE), EnumSet.of(PMLog.LOG_LEVEL.LOG_LEVEL_NET), file.getPath());
        PMLog.getInstance().setCallback(new CallbackInterface() {
            @Override
            public void LogCallback(int type, String line) {
                lines.add(type + " " + line);
            }
        });
        new PMUnityService(engine, server.url()).getChallenge(USER, "host", new byte[64]);
        assertEquals(List.of("2 service /keyservice/challenge"), lines);
        assertTrue(Files.readString(file.toPath()).contains("/keyservice/challenge"));
        assertTrue(assertThrows(PMException.class, () -> PMLog.getInstance().setMode(EnumSet.of(PMLog.LOG_MODE.LOG_FILE),
                EnumSet.of(PMLog.LOG_LEVEL.LOG_LEVEL_ERR), null)).getMessage().contains("log file name"));
    }

    @Test
    public void networkRequestsTheServerWithItsCallback() throws Exception {
        PMNetwork net = new PMNetwork(false);
        net.setTimeout(5);
        net.setUserHeader("X-Test: 1");
        List<Long> calls = new CopyOnWriteArrayList<>();
        net.setCallback(new CallbackInterface() {
            @Override
            public int NetWorkCallback(long type, Object agent, int status, String where, String data) {
                calls.add(type);
                return data != null && data.contains("veto") ? KeyManagerConstants.PM_ERROR_NOTSUPPORT_SERVICE : 0;
            }
        });
        byte[] reply = new byte[1024];
        String url = server.url() + "/restfulApi/MyIBC/getAssistSignInfoUserId";
        net.requestHttpData(PMNETWORKDATA_TYPE.PMNETWORKDATA_JSON, url, USER, "POST",
                ("{\"memberIdentity\":\"" + USER + "\"}").getBytes(StandardCharsets.UTF_8), reply);
        assertEquals(1, new org.json.JSONObject(text(reply)).getInt("respCode"));
        assertEquals(List.of(0x01000000L, 0x02000000L, 0x04000000L), calls);
        assertTrue(assertThrows(PMException.class, () -> net.requestHttpData(PMNETWORKDATA_TYPE.PMNETWORKDATA_JSON, url,
                USER, "POST", "{\"veto\":1}".getBytes(), reply)).getMessage().contains("Service not supported"));
        java.net.ServerSocket free = new java.net.ServerSocket(0);
        free.close();
        String closed = server.url().replaceAll(":\\d+$", ":" + free.getLocalPort());
        assertTrue(assertThrows(PMException.class, () -> net.requestHttpData(PMNETWORKDATA_TYPE.PMNETWORKDATA_JSON, closed,
                "", "GET", new byte[1], reply)).getMessage().contains("Cannot connect"));
        net.destroy();
    }

    @Test
    public void unityServiceRegistersBindsAndDownloadsKeys() throws Exception {
        PMUnityService svc = new PMUnityService(engine, new PMNetwork(false), server.url());
        svc.register(BOB, PMSERVICE_REGISTER_TYPE.PMSERVICE_REGISTER_EMAIL);
        svc.activeUser(BOB, "pw2", server.lastCode(BOB));
        assertTrue(assertThrows(PMException.class, () -> svc.register(BOB, PMSERVICE_REGISTER_TYPE.PMSERVICE_REGISTER_EMAIL))
                .getMessage().contains("General error"));
        String token = svc.getToken(PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_ALL, BOB, "pw2",
                PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE, "");
        svc.sendDownloadKeyCode(BOB, "");
        svc.bindSecret(token.getBytes(), BOB, PMSERVICE_SECRET_BIND_TYPE.PMSERVICE_SECRET_BIND_MOBILE,
                PMSERVICE_SECOND_TYPE.PMSERVICE_SECOND_MOBILE, server.lastCode(BOB), "13900000000");
        assertEquals("1:13900000000", server.binding(BOB));

        byte[] nonce = new byte[64];
        svc.getChallenge(BOB, "host", nonce);
        long[] handle = new long[1];
        svc.downloadKeyEx(new byte[0], BOB, text(nonce), hmac("pw2", text(nonce)), PMKEYTYPE_SM9_FULL, "", -1,
                PMSERVICE_KEYUSAGE_TYPE.PMSERVICE_KEYUSAGE_ALL, PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1,
                PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL, handle);
        PMKey key = PMKey.create(PMKEYTYPE_SM9_FULL);
        key.setKeyObjectHandle(handle[0]);
        assertNotEquals(handle[0], svc.regetSM9Key(key, BOB, 365).getKeyObjectHandle());
        svc.revokeKey(key, BOB, "lost");
        assertTrue(assertThrows(PMException.class, () -> svc.revokeKey(key, BOB, "lost")).getMessage().contains("No data"));

        assertTrue(svc.downloadKeyEx(BOB, "", "pw2", "", PMKEYTYPE_SM9_FULL, "", -1, PMSERVICE_KEYUSAGE_TYPE.PMSERVICE_KEYUSAGE_ALL,
                PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1, PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL).contains("secret"));
        assertNotEquals(0, svc.downloadKeyEx(BOB, "pw2", "", PMKEYTYPE_SM9_FULL,
                PMSERVICE_KEYUSAGE_TYPE.PMSERVICE_KEYUSAGE_ALL).getKeyObjectHandle());
        String aliceToken = svc.getToken(PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY, USER, PW,
                PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE, "");
        assertNotEquals(0, svc.downloadCoopKey(aliceToken.getBytes(), USER, "", PMKEYTYPE_SM9_FULL, BOB,
                PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1, PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL).getKeyObjectHandle());
        assertTrue(assertThrows(PMException.class, () -> svc.getToken(PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_ALL,
                BOB, "bad", PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE, "")).getMessage().contains("Wrong password"));
    }

    @Test
    public void tokenAndThresholdServices() throws Exception {
        PMTokenService tokens = new PMTokenService(new PMNetwork(false), server.url(), 0);
        byte[] token = new byte[256];
        tokens.getToken("app", PW, USER, PMTOKENSERVICE_TOKENTYPE.PMTOKENSERVICE_TOKENTYPE_USERPASS, token);
        assertEquals(32, text(token).length(), 8);
        tokens.startTwoFactor(USER, "app");
        tokens.getToken("app", server.lastCode(USER), USER, PMTOKENSERVICE_TOKENTYPE.PMTOKENSERVICE_TOKENTYPE_SMSCODE, token);
        assertTrue(assertThrows(PMException.class, () -> tokens.getToken("app", "x", USER,
                PMTOKENSERVICE_TOKENTYPE.PMTOKENSERVICE_TOKENTYPE_SMSCODE, token)).getMessage().contains("Invalid parameter"));

        PMThresholdService threshold = new PMThresholdService(engine, server.url());
        assertTrue(assertThrows(PMException.class, () -> threshold.requestCertificate(USER, "Alice", "Example", "",
                new byte[4096])).getMessage().contains("No data"));
        long[] key = new long[1];
        threshold.downloadPrivate("", USER, PW, PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, 365, key);
        assertNotEquals(0, key[0]);
        byte[] pem = new byte[4096];
        threshold.requestCertificate(USER, "Alice", "Example", "", pem);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(text(pem).getBytes(StandardCharsets.US_ASCII)));
        assertTrue(cert.getSubjectX500Principal().getName().contains("CN=Alice"));
        assertTrue(assertThrows(PMException.class, () -> threshold.downloadPrivate("", USER, "bad",
                PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, 365, key)).getMessage().contains("Wrong password"));
        threshold.destroy();
    }
}
