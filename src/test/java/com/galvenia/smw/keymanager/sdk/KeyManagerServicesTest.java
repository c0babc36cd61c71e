package com.galvenia.smw.keymanager.sdk;

import static com.galvenia.smw.keymanager.PMKEYTYPE.PMKEYTYPE_SM9_FULL;
import static org.junit.Assert.*;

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

import org.junit.*;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import host.AppHost;
import host.natives.DeviceStandIn;
import host.server.KeyServer;

/** The keymanager SDK's engine, log, network, services, cross-domain and device jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyManagerServicesTest {
    private static final String USER = "alice@example.com", PW = "secret1", BOB = "bob@example.com";
    private static final String ZOE = "zoë@example.com"; // more UTF-8 bytes than chars
    private KeyServer server;
    private PMEngine engine;

    @Before
    public void start() throws Exception {
        server = KeyServer.startTrusted(Map.of(USER, PW, ZOE, PW));
        Robolectric.setupContentProvider(PMContentProvider.class);
        engine = PMEngine.getInstance();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        PMLog.getInstance().setCallback(null);
        KeyManagerEvent.logCallback = null;
        AppHost.newProcess();
    }

    private static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8).replaceAll("(?s)\u0000.*", "");
    }

    private static String hmac(String key, String data) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return new java.math.BigInteger(1, mac.doFinal(data.getBytes(StandardCharsets.UTF_8))).toString(16);
    }

    @Test
    public void engineLogsToFileAndCallback() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/pm.log");
        List<String> lines = new CopyOnWriteArrayList<>();
        PMLog.getInstance().setMode(EnumSet.of(PMLog.LOG_MODE.LOG_FILE), EnumSet.of(PMLog.LOG_LEVEL.LOG_LEVEL_NET), file.getPath());
        PMLog.getInstance().setCallback(new CallbackInterface() {
            @Override public void LogCallback(int type, String line) { lines.add(type + " " + line); }
        });
        new PMUnityService(engine, server.url()).getChallenge(USER, "host", new byte[64]);
        assertEquals(List.of("2 service /keyservice/challenge"), lines);
        assertTrue(Files.readString(file.toPath()).contains("/keyservice/challenge"));
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                PMLog.getInstance().setMode(EnumSet.of(PMLog.LOG_MODE.LOG_FILE),
                        EnumSet.of(PMLog.LOG_LEVEL.LOG_LEVEL_ERR), null);
            }
        }).getMessage().contains("log file name"));
    }

    @Test
    public void networkRequestsTheServerWithItsCallback() throws Exception {
        PMNetwork net = new PMNetwork(false);
        net.setUserHeader("X-Test: 1");
        List<Long> calls = new CopyOnWriteArrayList<>();
        net.setCallback(new CallbackInterface() {
            @Override public int NetWorkCallback(long type, Object agent, int status, String where, String data) {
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
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                net.requestHttpData(PMNETWORKDATA_TYPE.PMNETWORKDATA_JSON, url,
                        USER, "POST", "{\"veto\":1}".getBytes(), reply);
            }
        }).getMessage().contains("Service not supported"));
        KeyServer gone = new KeyServer(0, Map.of());
        String closed = gone.url();
        gone.stop(); // a port where nothing answers
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                net.requestHttpData(PMNETWORKDATA_TYPE.PMNETWORKDATA_JSON, closed,
                        "", "GET", new byte[1], reply);
            }
        }).getMessage().contains("Cannot connect"));
    }

    @Test
    public void unityServiceRegistersBindsAndDownloadsKeys() throws Exception {
        PMUnityService svc = new PMUnityService(engine, new PMNetwork(false), server.url());
        svc.register(BOB, PMSERVICE_REGISTER_TYPE.PMSERVICE_REGISTER_EMAIL);
        svc.activeUser(BOB, "pw2", server.lastCode(BOB));
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                svc.register(BOB, PMSERVICE_REGISTER_TYPE.PMSERVICE_REGISTER_EMAIL);
            }
        }).getMessage().contains("General error"));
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
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                svc.revokeKey(key, BOB, "lost");
            }
        }).getMessage().contains("No data"));
        assertTrue(svc.downloadKeyEx(BOB, "", "pw2", "", PMKEYTYPE_SM9_FULL, "", -1, PMSERVICE_KEYUSAGE_TYPE.PMSERVICE_KEYUSAGE_ALL,
                PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1, PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL).contains("secret"));
        assertNotEquals(0, svc.downloadKeyEx(BOB, "pw2", "", PMKEYTYPE_SM9_FULL,
                PMSERVICE_KEYUSAGE_TYPE.PMSERVICE_KEYUSAGE_ALL).getKeyObjectHandle());
        assertEquals(ZOE, svc.downloadKeyEx(ZOE, PW, "", PMKEYTYPE_SM9_FULL,
                PMSERVICE_KEYUSAGE_TYPE.PMSERVICE_KEYUSAGE_ALL).getID());
        assertTrue(svc.downloadKeyEx(ZOE, "", PW, "", PMKEYTYPE_SM9_FULL, "", -1,
                PMSERVICE_KEYUSAGE_TYPE.PMSERVICE_KEYUSAGE_ALL,
                PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1,
                PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL).contains("secret"));
        String aliceToken = svc.getToken(PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_DOWNLOADKEY, USER, PW,
                PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE, "");
        assertNotEquals(0, svc.downloadCoopKey(aliceToken.getBytes(), USER, "", PMKEYTYPE_SM9_FULL, BOB,
                PMSERVICE_KEYPACKING_TYPE.PMSERVICE_KEYPACKING_JSONV1, PMSERVICE_CODING_TYPE.PMSERVICE_CODING_NORMAL).getKeyObjectHandle());
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                svc.getToken(PMSERVICE_TOKEN_SCOPE_TYPE.PMSERVICE_TOKEN_SCOPE_ALL, BOB, "bad",
                        PMSERVICE_TOKEN_TWPFACTOR_TYPE.PMSERVICE_TOKEN_TWPFACTOR_NONE, "");
            }
        }).getMessage().contains("Wrong password"));
    }

    @Test
    public void tokenAndThresholdServices() throws Exception {
        PMTokenService tokens = new PMTokenService(new PMNetwork(false), server.url(), 0);
        byte[] token = new byte[256];
        tokens.getToken("app", PW, USER, PMTOKENSERVICE_TOKENTYPE.PMTOKENSERVICE_TOKENTYPE_USERPASS, token);
        assertEquals(32, text(token).length(), 8);
        tokens.startTwoFactor(USER, "app");
        tokens.getToken("app", server.lastCode(USER), USER, PMTOKENSERVICE_TOKENTYPE.PMTOKENSERVICE_TOKENTYPE_SMSCODE, token);
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                tokens.getToken("app", "x", USER,
                        PMTOKENSERVICE_TOKENTYPE.PMTOKENSERVICE_TOKENTYPE_SMSCODE, token);
            }
        }).getMessage().contains("Invalid parameter"));
        PMThresholdService threshold = new PMThresholdService(engine, server.url());
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                threshold.requestCertificate(USER, "Alice", "Example", "", new byte[4096]);
            }
        }).getMessage().contains("No data"));
        long[] key = new long[1];
        threshold.downloadPrivate("", USER, PW, PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, 365, key);
        assertNotEquals(0, key[0]);
        byte[] pem = new byte[4096];
        threshold.requestCertificate(USER, "Alice", "Example", "", pem);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(text(pem).getBytes(StandardCharsets.US_ASCII)));
        assertTrue(cert.getSubjectX500Principal().getName().contains("CN=Alice"));
        PMKey downloaded = PMKey.create(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD);
        downloaded.setKeyObjectHandle(key[0]);
        byte[] certified = org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
                .getInstance(cert.getPublicKey().getEncoded()).getPublicKeyData().getBytes();
        assertArrayEquals(downloaded.getPubKeyData(), certified);
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                threshold.downloadPrivate("", USER, "bad",
                        PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, 365, key);
            }
        }).getMessage().contains("Wrong password"));
    }

    @Test
    public void deviceManagerEnumeratesMonitorsAndCreatesDevices() throws Exception {
        PMDeviceManage manager = new PMDeviceManage(engine, true);
        manager.addUSBType(5, 0);
        assertEquals(1, manager.enumDevice());
        List<String> messages = new CopyOnWriteArrayList<>();
        CallbackInterface monitor = new CallbackInterface() {
            @Override public void DeviceMsgCallback(String id, int type, int code) { messages.add(id + ":" + type); }
        };
        KeyManagerEvent.addDeviceCallback(new CallbackInterface() {
            @Override public void DeviceMsgCallback(String id, int type, int code) {
                KeyManagerEvent.removeDeviceCallback(this); // leaves before the monitor is told
            }
        });
        manager.addCallback(monitor);
        manager.monitorStart();
        DeviceStandIn.plugIn("OLYM KEY910", "SN910001", 5, 26);
        assertEquals(2, manager.enumDevice());
        DeviceStandIn.plugOut("SN910001");
        manager.monitorStop();
        assertEquals(List.of("SN910001:0", "SN910001:1"), messages);
        PMUSBDevice usb = manager.createDevice(0, 0);
        assertEquals("OLYM KEY600", usb.getDeviceLabel());
        assertEquals("OLYM KEY816", new PMUSBDevice(engine, usb.getKey816Param()).getDeviceLabel());
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                manager.createDevice(5, 0);
            }
        }).getMessage().contains("Device not found"));
        int[] failed = new int[1];
        assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                usb.verifyPassword(PMDEVICE_USERTYPE.PMDEVICE_USERTYPE_USER, "bad".getBytes(),
                        failed, 1);
            }
        });
        assertEquals(1, failed[0]);
        usb.verifyPassword(PMDEVICE_USERTYPE.PMDEVICE_USERTYPE_USER, "123456".getBytes(), failed, 1);
        assertTrue(usb.getIsAuthUser());
        manager.destroy();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dev");
        PMFileDevice file = new PMFileDevice(engine, dir.getPath());
        file.open();
        assertTrue(file.getIsOpened());
        PMUserDefineDevice user = new PMUserDefineDevice(engine);
        user.setDataCallback(new CallbackInterface() {
            @Override public int DeviceSignDataCallback(String device, String serial, int signType, int hashType, int len,
                                              byte[] data, int dataLen, byte[] out, int[] outLen, int flag) {
                out[0] = (byte) (data[0] + 1); // "signs" with the caller's key
                return outLen[0] = 1;
            }
        });
        user.insertExternSM9Data("carol", "example.org", 1, true, new byte[]{7, 8});
        user.loadKeys(PMDEVICELOAD_TYPE.PMDEVICELOAD_FLAG_DEFAULT);
        PMKey carol = user.getKeys().get(0);
        assertEquals("carol", carol.getID());
        assertEquals(user.getDeviceObjectHandle(), carol.getDeviceObject().getDeviceObjectHandle());
        com.galvenia.smw.algorithm.Signature signer = com.galvenia.smw.algorithm.Signature.getInstance("sm9");
        signer.initSign(new com.galvenia.smw.keymanager.sdk.key.PMPrivateKey(carol));
        signer.update(new byte[]{41}, 0, 1);
        assertArrayEquals(new byte[]{42}, signer.sign()); // signed by the app's data callback
    }

    @Test
    public void crossDomainLoadAddFindAndDelete() throws Exception {
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cross.txt");
        Files.writeString(data.toPath(), "# domain mail-suffix version\nexample.org example.org 1\n");
        PMSM9Cross cross = new PMSM9Cross();
        cross.loadData(data.getPath(), PMLOADCROSSDOMAINFLAG.PMLOADCROSSDOMAIN_REPLACE);
        cross.addDomain("mail.test", "test.example", 2, PMCROSSTYPE.PMCROSSTYPE_MAILDOMAIN);
        byte[] domain = new byte[128];
        int[] len = new int[1];
        cross.findEmailDomain("bob@test.example", domain, len);
        assertEquals("mail.test", new String(domain, 0, len[0], StandardCharsets.UTF_8));
        cross.findEmailDomain("carol@example.org", domain, len);
        assertEquals("example.org", text(domain));
        byte[] parameters = new byte[256];
        cross.getDomainParameters("mail.test", 1, parameters);
        assertTrue(text(parameters).startsWith("domain=mail.test;version=2;master=1;pub="));
        cross.deleteDomain("mail.test", PMCROSSTYPE.PMCROSSTYPE_MAILDOMAIN);
        assertTrue(assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                cross.findEmailDomain("bob@test.example", domain, len);
            }
        }).getMessage().contains("No data"));
        assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                cross.loadData(data.getPath() + ".missing",
                        PMLOADCROSSDOMAINFLAG.PMLOADCROSSDOMAIN_APPEND);
            }
        });
    }
}
