/*
 * STAND-IN for libproxy4j, the key manager native library behind KeyManagerJNI, under the
 * Robolectric host. What the app's start and login paths reach: library and engine set-up, the
 * error message file and text, the log mode, and (through KeyStandIn) the file device, keys
 * protected by their password, and the unity service's token, key download and send-code calls
 * as HTTPS requests to the key-server stand-in. Every other native of KeyManagerJNI still has no
 * stand-in, and Robolectric makes it return 0 / false / null.
 *
 * Return codes follow KeyManagerConstants: 1 (PM_SUCCESS) = success, negative = error. Handles
 * are keys into NativeHandles.
 */
package host.natives;

import com.galvenia.smw.keymanager.KeyManagerConstants;
import com.galvenia.smw.keymanager.KeyManagerJNI;
import com.galvenia.smw.keymanager.PMUSBTYPE;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Backs the key manager natives with plain Java objects: each object a create call makes (engine,
 * device, key, index, service, cipher, network, OctString or PMUSBTYPE struct) is stored through
 * NativeHandles.put, and the long it returns is the handle given back to the caller. Later calls
 * look that handle up with NativeHandles.get under the class they expect, then either do a small
 * job here or pass the work to KeyStandIn, KeyJobs, ServiceStandIn, CrossStandIn or DeviceStandIn.
 * Each destroy removes a handle only when that lookup finds it. The error texts and the log mode,
 * level and file are static state shared by all calls, and log() writes a line only once
 * PMLogSetMode has set both the file bit and a file name.
 */
@Implements(value = KeyManagerJNI.class, isInAndroidSdk = false)
public class ShadowKeyManagerJNI {

    /** What PMEngineCreate hands out. */
    static final class Engine {
        final int flags;

        Engine(int flags) {
            this.flags = flags;
        }
    }

    /** Error code -> text, from the file PMSetErrorMsgFile was given; empty until then. */
    private static volatile Map<Integer, String> errorMessages = new HashMap<>();

    private static volatile int logMode;
    private static volatile int logLevel;
    private static volatile String logFile;

    // ---- library ----

    @Implementation
    protected static void PMInit() {
    }

    @Implementation
    protected static void PMUninit() {
    }

    // ---- engine ----

    @Implementation
    protected static int PMEngineCreate(long[] handle, int flags) {
        if (handle == null || handle.length == 0) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        handle[0] = NativeHandles.put(new Engine(flags));
        log("PMEngineCreate flags=" + flags);
        return KeyManagerConstants.PM_SUCCESS;
    }

    @Implementation
    protected static void PMEngineDestroy(long handle) {
        if (NativeHandles.get(handle, Engine.class) != null) {
            NativeHandles.remove(handle);
        }
    }

    // ---- error messages ----

    /**
     * Reads the error file: an XML document whose &lt;error code="N"&gt; elements hold the text
     * for code N (src/main/assets/ErrorMsg.xml).
     */
    @Implementation
    protected static int PMSetErrorMsgFile(String path) {
        if (path == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        try {
            NodeList errors = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("error");
            Map<Integer, String> messages = new HashMap<>();
            for (int i = 0; i < errors.getLength(); i++) {
                Element error = (Element) errors.item(i);
                messages.put(Integer.parseInt(error.getAttribute("code").trim()), error.getTextContent().trim());
            }
            errorMessages = messages;
            log("PMSetErrorMsgFile " + messages.size() + " messages");
            return KeyManagerConstants.PM_SUCCESS;
        } catch (Exception e) {
            return KeyManagerConstants.PM_ERROR_ENCODING;
        }
    }

    /**
     * Writes the UTF-8 text for code into out, NUL-terminated and cut to fit. The language is
     * ignored: the file holds one text per code. An unknown code gives PM_ERROR_NODATA.
     */
    @Implementation
    protected static int PMGetErrorMsg(int code, int language, byte[] out) {
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        String message = errorMessages.get(code);
        if (message == null) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        byte[] text = message.getBytes(StandardCharsets.UTF_8);
        int len = Math.min(text.length, out.length - 1);
        System.arraycopy(text, 0, out, 0, Math.max(len, 0));
        if (len >= 0) {
            out[len] = 0;
        }
        return KeyManagerConstants.PM_SUCCESS;
    }

    // ---- log ----

    /**
     * Keeps the mode, level mask and file name. With the file bit (LOG_FILE, 0x02) in the mode and
     * a file name, the stand-in's SDK calls append a line each to that file (created here, with
     * its directory); a null name or a mode without the bit stops the writing.
     */
    @Implementation
    protected static int PMLogSetMode(int mode, int level, String file) {
        logMode = mode;
        logLevel = level;
        logFile = file;
        log("PMLogSetMode mode=" + mode + " level=" + level);
        return KeyManagerConstants.PM_SUCCESS;
    }

    /** Appends one timestamped line to the log file, if one is set. */
    static synchronized void log(String line) {
        String file = logFile;
        if (file == null || (logMode & 0x02) == 0) {
            return;
        }
        File f = new File(file);
        f.getAbsoluteFile().getParentFile().mkdirs();
        try (java.io.Writer out = new java.io.FileWriter(f, StandardCharsets.UTF_8, true)) {
            out.write(new java.util.Date() + " " + line + "\n");
        } catch (java.io.IOException e) {
            // the SDK's log never fails its caller
        }
    }

    // ---- file device, key index, keys (KeyStandIn) ----

    @Implementation
    protected static int PMEngineSetAttributeString(long engine, int attr, String value, long len) {
        return ServiceStandIn.engineSetString(engine, attr, value);
    }

    @Implementation
    protected static int PMIncreaseRef(long handle) {
        return KeyManagerConstants.PM_SUCCESS;
    }

    @Implementation
    protected static int PMFileDeviceCreate(long engine, long[] out, String path) {
        if (out == null || path == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        out[0] = NativeHandles.put(new KeyStandIn.Device(path));
        return KeyManagerConstants.PM_SUCCESS;
    }

    @Implementation
    protected static int PMDeviceOpen(long device, int flags) {
        KeyStandIn.Device d = NativeHandles.get(device, KeyStandIn.Device.class);
        return d != null && (d.dir.isDirectory() || d.dir.mkdirs()) ? KeyStandIn.OK : KeyStandIn.NO_DATA;
    }

    @Implementation
    protected static int PMSM9KeyIndexCreate(long[] out, int keyType, String id, int usage) {
        out[0] = NativeHandles.put(new KeyStandIn.Index(keyType, id));
        return KeyStandIn.OK;
    }

    /** Index, key and service objects may still be shared by other Java wrappers: kept. */
    @Implementation
    protected static void PMKeyIndexDestroy(long handle) {
    }

    @Implementation
    protected static void PMKeyDestroy(long handle) {
    }

    @Implementation
    protected static void PMUnityServiceDestroy(long handle) {
    }

    @Implementation
    protected static int PMDeviceFindKey(long device, long[] out, long index, int usage) {
        KeyStandIn.Device d = NativeHandles.get(device, KeyStandIn.Device.class);
        KeyStandIn.Index i = NativeHandles.get(index, KeyStandIn.Index.class);
        if (d == null || i == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        File file = d.file(i.id, i.keyType);
        if (!file.isFile()) {
            return KeyStandIn.NO_DATA;
        }
        KeyStandIn.Key key = new KeyStandIn.Key(i.id, i.keyType);
        key.file = file;
        KeyStandIn.readKept(key);
        out[0] = NativeHandles.put(key);
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMDeviceImportKey(long device, long keyHandle, int flags) {
        if (DeviceStandIn.isUserDefined(device)) { // kept by the device, signs through its callback
            return DeviceStandIn.importKey(device, keyHandle);
        }
        KeyStandIn.Device d = NativeHandles.get(device, KeyStandIn.Device.class);
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        if (d == null || key == null || key.secret == null) {
            return KeyStandIn.NOT_LOADED;
        }
        key.file = d.file(key.id, key.keyType);
        try {
            KeyStandIn.save(key);
            return KeyStandIn.OK;
        } catch (Exception e) {
            return KeyStandIn.NO_DATA;
        }
    }

    @Implementation
    protected static int PMDeviceRemoveKey(long device, long keyHandle, int flags) {
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        if (key != null && key.file != null) {
            key.file.delete();
        }
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMDeviceUnLoadKeys(long device, int flags) {
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMKeyLoad(long keyHandle, byte[] password, long len, int flags) {
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        return key == null ? KeyStandIn.NOT_LOADED : KeyStandIn.open(key, KeyStandIn.text(password, len));
    }

    /** Checks the old password, then stores the key under the new one. */
    @Implementation
    protected static int PMKeyModifyPassword(long keyHandle, byte[] old, long oldLen, byte[] neu, long newLen) {
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        if (key == null) {
            return KeyStandIn.NOT_LOADED;
        }
        int ret = KeyStandIn.open(key, KeyStandIn.text(old, oldLen));
        if (ret != KeyStandIn.OK) {
            return ret;
        }
        key.password = KeyStandIn.text(neu, newLen);
        try {
            if (key.file != null) {
                KeyStandIn.save(key);
            }
            return KeyStandIn.OK;
        } catch (Exception e) {
            return KeyStandIn.NO_DATA;
        }
    }

    /** Whole days, part days counted, to the key's validity end; a key without one: -2106. */
    @Implementation
    protected static int PMKeyGetValidDays(long keyHandle, int[] days) {
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        Object end = key == null ? null : key.attrs.get(0x0A);
        if (!(end instanceof Long)) {
            return KeyStandIn.NO_DATA;
        }
        if (days != null) {
            long left = (Long) end - System.currentTimeMillis() / 1000;
            days[0] = (int) Math.floorDiv(left + 86399, 86400);
        }
        return KeyStandIn.OK;
    }

    // ---- unity service: HTTPS to the key-server stand-in ----

    @Implementation
    protected static int PMUnityServiceCreate(long engine, long[] out, long network, String url, int ui) {
        if (out == null || url == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        out[0] = NativeHandles.put(new KeyStandIn.Service(url));
        return KeyStandIn.OK;
    }

    /** Attribute 0 (PMSERVICE_ATTR_HOST) is the server URL; others are accepted and ignored. */
    @Implementation
    protected static int PMUnityServiceSetAttributeString(long service, int attr, String value, long len) {
        KeyStandIn.Service s = NativeHandles.get(service, KeyStandIn.Service.class);
        if (s == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        if (attr == 0 && value != null) {
            s.url = value;
        }
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMUnityServiceGetToken(long service, int scope, String id, String password, int factor,
                                                String code, byte[] token, byte[] source) {
        KeyStandIn.Service s = NativeHandles.get(service, KeyStandIn.Service.class);
        if (s == null || token == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        org.json.JSONObject reply = KeyStandIn.post(s, "/keyservice/token", KeyStandIn.obj(
                "id", id, "password", password, "factor", factor, "code", code == null ? "" : code));
        int ret = reply.optInt("code", KeyStandIn.NO_DATA);
        if (ret == KeyStandIn.OK) {
            byte[] t = reply.optString("token").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(t, 0, token, 0, Math.min(t.length, token.length - 1));
            token[Math.min(t.length, token.length - 1)] = 0;
        }
        return ret;
    }

    @Implementation
    protected static int PMUnityServiceDownloadKey(long service, byte[] token, String id, String password,
                                                   int keyType, String attributes, int curve, long[] out) {
        KeyStandIn.Service s = NativeHandles.get(service, KeyStandIn.Service.class);
        if (s == null || out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        org.json.JSONObject reply = KeyStandIn.post(s, "/keyservice/downloadkey", KeyStandIn.obj(
                "token", KeyStandIn.cString(token), "id", id, "keyType", keyType));
        int ret = reply.optInt("code", KeyStandIn.NO_DATA);
        if (ret == KeyStandIn.OK) {
            KeyStandIn.Key key = new KeyStandIn.Key(id, keyType);
            key.secret = java.util.Base64.getDecoder().decode(reply.optString("secret"));
            key.password = password;
            KeyStandIn.validFor(key, reply.optInt("validDays"));
            out[0] = NativeHandles.put(key);
        }
        return ret;
    }

    @Implementation
    protected static int PMUnityServiceSendCode(long service, String id, int type, String phone, String csr,
                                                String password) {
        KeyStandIn.Service s = NativeHandles.get(service, KeyStandIn.Service.class);
        if (s == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        return KeyStandIn.post(s, "/keyservice/sendcode", KeyStandIn.obj("id", id, "type", type))
                .optInt("code", KeyStandIn.NO_DATA);
    }

    // ==== password reset and change (forgotten password, change password): HTTPS to the key server ====

    /**
     * Resets id's password with the code the server sent for RESETPWD. The phone number and the
     * second-factor type are not checked by the stand-in.
     */
    @Implementation
    protected static int PMUnityServiceResetPassword(long service, String id, String code, String phone,
                                                     int secondType, String password) {
        KeyStandIn.Service s = NativeHandles.get(service, KeyStandIn.Service.class);
        if (s == null || id == null || password == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        return KeyStandIn.post(s, "/keyservice/resetpassword", KeyStandIn.obj(
                "id", id, "code", code == null ? "" : code, "password", password)).optInt("code", KeyStandIn.NO_DATA);
    }

    /** Changes id's password on the server, with a token PMUnityServiceGetToken gave for it. */
    @Implementation
    protected static int PMUnityServiceModifyUserPassword(long service, byte[] token, String id, String old,
                                                          String password) {
        KeyStandIn.Service s = NativeHandles.get(service, KeyStandIn.Service.class);
        if (s == null || id == null || old == null || password == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        return KeyStandIn.post(s, "/keyservice/modifypassword", KeyStandIn.obj(
                "token", KeyStandIn.cString(token), "id", id, "old", old, "password", password))
                .optInt("code", KeyStandIn.NO_DATA);
    }

    // =====================================================================================
    // ---- key jobs on a loaded key: key, key data, key index, signature,
    // asymmetric cipher, envelope, mail. Each native goes one to one to KeyJobs. ----
    // =====================================================================================

    @Implementation
    protected static int PMKeyCreate(long[] out, long engine, long keyData) {
        return KeyJobs.keyCreate(out, keyData);
    }

    @Implementation
    protected static int PMKeyGetAttributeLong(long key, int attr, long[] value, int[] len) {
        return KeyJobs.keyGetLong(key, attr, value);
    }

    @Implementation
    protected static int PMKeyGetAttributeString(long key, int attr, byte[] value, int[] len) {
        return KeyJobs.keyGetString(key, attr, value, len);
    }

    @Implementation
    protected static int PMKeySetAttributeString(long key, int attr, String value, long len) {
        return KeyJobs.keySetString(key, attr, value);
    }

    @Implementation
    protected static int PMKeySetAttribute(long key, int attr, long value, long len) {
        return KeyJobs.keySetLong(key, attr, value);
    }

    @Implementation
    protected static int PMKeySetUserDefine(long key, String name, String value) {
        return KeyJobs.userDefineSet(key, name, value);
    }

    @Implementation
    protected static int PMKeyGetUserDefine(long key, String name, long octPtr, com.galvenia.smw.keymanager.OctString oct) {
        return KeyJobs.userDefineGet(key, name, octPtr);
    }

    @Implementation
    protected static long new_OctString() {
        return NativeHandles.put(new KeyJobs.Oct());
    }

    @Implementation
    protected static void delete_OctString(long ptr) {
        if (NativeHandles.get(ptr, KeyJobs.Oct.class) != null) {
            NativeHandles.remove(ptr);
        }
    }

    @Implementation
    protected static void OctString_oct_set(long ptr, com.galvenia.smw.keymanager.OctString self, byte[] value) {
        KeyJobs.Oct o = NativeHandles.get(ptr, KeyJobs.Oct.class);
        if (o != null) {
            o.oct = value == null ? null : value.clone();
        }
    }

    @Implementation
    protected static byte[] OctString_oct_get(long ptr, com.galvenia.smw.keymanager.OctString self) {
        KeyJobs.Oct o = NativeHandles.get(ptr, KeyJobs.Oct.class);
        return o == null || o.oct == null ? null : o.oct.clone();
    }

    @Implementation
    protected static void OctString_octLen_set(long ptr, com.galvenia.smw.keymanager.OctString self, long value) {
        KeyJobs.Oct o = NativeHandles.get(ptr, KeyJobs.Oct.class);
        if (o != null) {
            o.len = value;
        }
    }

    @Implementation
    protected static long OctString_octLen_get(long ptr, com.galvenia.smw.keymanager.OctString self) {
        KeyJobs.Oct o = NativeHandles.get(ptr, KeyJobs.Oct.class);
        return o == null ? 0 : o.len;
    }

    /** A PKCS#10 request (PEM) for the key's own SM2 public key, signed by it. */
    @Implementation
    protected static int PMKeyGenerateCSR(long key, String subject, byte[] out, int flag) {
        return KeyJobs.csr(key, subject, out);
    }

    /** As PMFileEngine calls it: (user, key index, subject, PEM request, PEM certificate out). */
    @Implementation
    protected static int PMUnityServiceRequestCertificate(long service, String id, String keyIndex,
                                                          String subject, String csr, byte[] out) {
        return ServiceStandIn.callInto(service, "/threshold/certificate", "certificate", out,
                "id", id, "csr", csr);
    }

    @Implementation
    protected static int PMKeyUpdateCertificate(long key, byte[] cert, long len, int flag) {
        return KeyJobs.updateCertificate(key, KeyStandIn.text(cert, len));
    }

    /** As PMFileEngine.importRCEKeyData calls it: (engine, key, old, new password, -, key out). */
    @Implementation
    protected static int PMRCEKeyParse(long engine, long key, String oldPassword, String newPass,
                                       long[] unused, long[] out) {
        return KeyJobs.rceParse(key, oldPassword, newPass, out);
    }

    @Implementation
    protected static long new_PMUSBTYPE() {
        return NativeHandles.put(new DeviceStandIn.UsbType());
    }

    @Implementation
    protected static void delete_PMUSBTYPE(long ptr) {
        if (NativeHandles.get(ptr, DeviceStandIn.UsbType.class) != null) {
            NativeHandles.remove(ptr);
        }
    }

    @Implementation
    protected static void PMUSBTYPE_InterfaceType_set(long ptr, PMUSBTYPE self, int value) {
        DeviceStandIn.UsbType t = NativeHandles.get(ptr, DeviceStandIn.UsbType.class);
        if (t != null) {
            t.interfaceType = value;
        }
    }

    @Implementation
    protected static int PMUSBTYPE_InterfaceType_get(long ptr, PMUSBTYPE self) {
        DeviceStandIn.UsbType t = NativeHandles.get(ptr, DeviceStandIn.UsbType.class);
        return t == null ? 0 : t.interfaceType;
    }

    @Implementation
    protected static void PMUSBTYPE_USBType_set(long ptr, PMUSBTYPE self, int value) {
        DeviceStandIn.UsbType t = NativeHandles.get(ptr, DeviceStandIn.UsbType.class);
        if (t != null) {
            t.usbType = value;
        }
    }

    @Implementation
    protected static int PMUSBTYPE_USBType_get(long ptr, PMUSBTYPE self) {
        DeviceStandIn.UsbType t = NativeHandles.get(ptr, DeviceStandIn.UsbType.class);
        return t == null ? 0 : t.usbType;
    }

    @Implementation
    protected static int PMKeyGetStatus(long key, int[] loaded, int[] bound, int[] saved) {
        return KeyJobs.keyStatus(key, loaded, bound, saved);
    }

    @Implementation
    protected static int PMKeyUnload(long key) {
        return KeyJobs.keyUnload(key);
    }

    @Implementation
    protected static int PMKeyBindSecret(long key, long owner, int flag) {
        return KeyJobs.keyBind(key, owner, flag);
    }

    @Implementation
    protected static int PMKeyUnBind(long key, byte[] index, int[] len, long newKey, int flag) {
        return KeyJobs.keyUnbind(key, index, len, newKey, flag);
    }

    @Implementation
    protected static int PMKeyDataCreate(long[] out, int keyType, int dataType, String data) {
        return KeyJobs.keyDataCreate(out, keyType, dataType, data);
    }

    @Implementation
    protected static void PMKeyDataDestroy(long keyData) {
        if (NativeHandles.get(keyData, KeyJobs.KeyData.class) != null) {
            NativeHandles.remove(keyData);
        }
    }

    @Implementation
    protected static int PMKeyDataSetAttributeLong(long keyData, int attr, long value, long flag) {
        return KeyJobs.keyDataSet(keyData, attr, value);
    }

    @Implementation
    protected static int PMKeyDataSetAttributeString(long keyData, int attr, String value, long len) {
        return KeyJobs.keyDataSet(keyData, attr, value);
    }

    @Implementation
    protected static int PMKeyDataSetAttributeByteArray(long keyData, int attr, byte[] value, long len) {
        return KeyJobs.keyDataSet(keyData, attr, KeyJobs.slice(value, 0, len));
    }

    @Implementation
    protected static int PMKeyDataGetAttributeLong(long keyData, int attr, long[] value, int[] flag) {
        return KeyJobs.keyDataGetLong(keyData, attr, value);
    }

    @Implementation
    protected static int PMKeyDataGetAttributeString(long keyData, int attr, byte[] value, int[] len) {
        return KeyJobs.keyDataGetString(keyData, attr, value, len);
    }

    @Implementation
    protected static int PMKeyDataExport(long keyData, int type, byte[] out, int[] len) {
        return KeyJobs.keyDataExport(keyData, out, len);
    }

    @Implementation
    protected static int PMKeyDataImport(long keyData, int type, byte[] data, long len) {
        return KeyJobs.keyDataImport(keyData, data, len);
    }

    @Implementation
    protected static int PMKeyIndexCreate(long[] out, int keyType) {
        return KeyJobs.handle(out, new KeyStandIn.Index(keyType, ""));
    }

    @Implementation
    protected static int PMKeyIndexSetAttributeLong(long index, int attr, long value, long len) {
        return KeyJobs.indexSet(index, attr, value);
    }

    @Implementation
    protected static int PMKeyIndexSetAttributeString(long index, int attr, String value, long len) {
        return KeyJobs.indexSet(index, attr, value);
    }

    @Implementation
    protected static int PMKeyIndexGetAttributeLong(long index, int attr, long[] value, int[] len) {
        return KeyJobs.indexGetLong(index, attr, value);
    }

    @Implementation
    protected static int PMKeyIndexGetAttributeString(long index, int attr, byte[] value, int[] len) {
        return KeyJobs.indexGetString(index, attr, value, len);
    }

    @Implementation
    protected static int PMKeyIndexExportToJson(long index, byte[] out) {
        return KeyJobs.indexExport(index, out);
    }

    @Implementation
    protected static int PMKeyIndexImportFromJson(long index, String json) {
        return KeyJobs.indexImport(index, json);
    }

    @Implementation
    protected static int PMSignatureCreate(long[] out, int hashType) {
        return KeyJobs.handle(out, new KeyJobs.Sig(hashType));
    }

    @Implementation
    protected static void PMSignatureDestroy(long sig) {
        if (NativeHandles.get(sig, KeyJobs.Sig.class) != null) {
            NativeHandles.remove(sig);
        }
    }

    @Implementation
    protected static int PMSignatureInitSign(long sig, long key) {
        return KeyJobs.sigInit(sig, key, true, null);
    }

    @Implementation
    protected static int PMSignatureInitVerify(long sig, long pubCtx) {
        return KeyJobs.sigInit(sig, pubCtx, false, null);
    }

    @Implementation
    protected static int PMSignatureInitIDVerify(long sig, long commonCtx, byte[] id, long idLen, int full) {
        return KeyJobs.sigInit(sig, commonCtx, false, id == null ? null : KeyStandIn.text(id, idLen));
    }

    @Implementation
    protected static int PMSignatureUpdate(long sig, byte[] data, long len) {
        return KeyJobs.sigUpdate(sig, data, len);
    }

    @Implementation
    protected static int PMSignatureSign(long sig, byte[] out, int[] len) {
        return KeyJobs.sigSign(sig, out, len);
    }

    @Implementation
    protected static int PMSignatureVerify(long sig, byte[] signature, long len) {
        return KeyJobs.sigVerify(sig, signature, len);
    }

    @Implementation
    protected static int PMSignatureSetAttributeLong(long sig, int attr, long value, long len) {
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMSignatureSetAttributeString(long sig, int attr, String value, long len) {
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMAsymCipherCreate(long[] out) {
        return KeyJobs.handle(out, new KeyJobs.Asym());
    }

    @Implementation
    protected static void PMAsymCipherDestroy(long cipher) {
        if (NativeHandles.get(cipher, KeyJobs.Asym.class) != null) {
            NativeHandles.remove(cipher);
        }
    }

    @Implementation
    protected static int PMAsymCipherEncryptInit(long cipher, long pubCtx) {
        return KeyJobs.asymInit(cipher, pubCtx, true, null);
    }

    @Implementation
    protected static int PMAsymCipherEncryptInitID(long cipher, long pubCtx, byte[] id, int idLen, int flag) {
        return KeyJobs.asymInit(cipher, pubCtx, true, id == null ? null : KeyStandIn.text(id, idLen));
    }

    @Implementation
    protected static int PMAsymCipherDecryptInit(long cipher, long prvCtx) {
        return KeyJobs.asymInit(cipher, prvCtx, false, null);
    }

    @Implementation
    protected static int PMAsymCipherDoFinal(long cipher, byte[] in, long inLen, byte[] out, int[] outLen) {
        return KeyJobs.asymDoFinal(cipher, in, inLen, out, outLen);
    }

    @Implementation
    protected static int PMAsymCipherSetAttributeLong(long cipher, int attr, long value, long len) {
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMEnvelopCipherCreate(long[] out, long engine) {
        return KeyJobs.handle(out, new KeyJobs.Envelope());
    }

    @Implementation
    protected static void PMEnvelopCipherDestroy(long env) {
        if (NativeHandles.get(env, KeyJobs.Envelope.class) != null) {
            NativeHandles.remove(env);
        }
    }

    @Implementation
    protected static int PMEnvelopCipherInitSM9Encrypt(long env, long pubCtx, long prvCtx, String recipients,
                                                       int type, int cipherAlg, int flag) {
        return KeyJobs.envInitEncrypt(env, pubCtx, prvCtx, recipients, type);
    }

    @Implementation
    protected static int PMEnvelopCipherInitDecrypt(long env) {
        return NativeHandles.get(env, KeyJobs.Envelope.class) == null ? KeyJobs.NULL : KeyStandIn.OK;
    }

    @Implementation
    protected static int PMEnvelopCipherUpdate(long env, byte[] in, long off, long len, byte[] out, long outOff,
                                               int[] outLen) {
        return KeyJobs.envUpdate(env, in, off, len, outLen);
    }

    @Implementation
    protected static int PMEnvelopCipherFinal(long env, byte[] in, long off, long len, byte[] out, long outOff,
                                              int[] outLen) {
        return KeyJobs.envFinal(env, in, off, len, out, outOff, outLen);
    }

    @Implementation
    protected static int PMEnvelopCipherSetAttributeLong(long env, int attr, long value, long len) {
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMEnvelopCipherGetAttributeString(long env, int attr, byte[] value, int[] len) {
        return KeyJobs.envGetString(env, attr, value, len);
    }

    @Implementation
    protected static int PMEnvelopSM9P7Encrypt(String recipients, long pubCtx, long prvCtx, int type, int cipherAlg,
                                               byte[] in, long inLen, byte[] out, int[] outLen) {
        return KeyJobs.p7Encrypt(recipients, prvCtx, type, in, inLen, out, outLen);
    }

    @Implementation
    protected static int PMEnvelopSM9P7Decrypt(long engine, byte[] in, long inLen, byte[] out, int[] outLen,
                                               byte[] pwd, long pwdLen, byte[] recpList, byte[] signerList) {
        return KeyJobs.p7Decrypt(in, inLen, out, outLen, recpList, signerList);
    }

    @Implementation
    protected static int PMEmailCipherCreate(long[] out, long engine, String certKeyName) {
        return KeyJobs.handle(out, new KeyJobs.Mail(certKeyName));
    }

    @Implementation
    protected static void PMEmailCipherDestroy(long mail) {
        if (NativeHandles.get(mail, KeyJobs.Mail.class) != null) {
            NativeHandles.remove(mail);
        }
    }

    @Implementation
    protected static int PMEmailCipherEncryptSignData(long mail, int op, int format, long recipient, long sender,
                                                      byte[] in, long inLen, byte[] out, int[] outLen) {
        return KeyJobs.mailEncrypt(op, recipient, sender, in, inLen, out, outLen);
    }

    @Implementation
    protected static int PMEmailCipherEncryptSign(long mail, int op, int format, long recipient, long sender,
                                                  String in, long inLen, String out, int[] outLen) {
        return KeyJobs.mailEncryptFile(op, recipient, sender, in, out);
    }

    @Implementation
    protected static int PMEmailCipherDecryptVerifyData(long mail, byte[] in, long inLen, byte[] out, int[] outLen,
                                                        byte[] recpList, byte[] signerList) {
        return KeyJobs.mailDecrypt(in, inLen, out, outLen, recpList, signerList);
    }

    @Implementation
    protected static int PMEmailCipherDecryptVerify(long mail, String in, long inLen, String out, int[] outLen,
                                                    byte[] recpList, byte[] signerList) {
        return KeyJobs.mailDecryptFile(in, out, recpList, signerList);
    }

    // ==== engine, log, network, services, cross-domain, devices ====
    // Thin entries; the work is in ServiceStandIn, CrossStandIn and DeviceStandIn.

    static int logLevelMask() {
        return logLevel;
    }

    static int logModeMask() {
        return logMode;
    }

    @Implementation
    protected static int PMEngineSetAttributeLong(long engine, int attr, long value, long len) {
        return ServiceStandIn.engineSetLong(engine, attr, value);
    }

    @Implementation
    protected static int PMEngineGetAttributeLong(long engine, int attr, long[] value, int[] len) {
        return ServiceStandIn.engineGetLong(engine, attr, value, len);
    }

    @Implementation
    protected static int PMEngineGetAttributeString(long engine, int attr, byte[] value, int[] len) {
        return ServiceStandIn.engineGetString(engine, attr, value, len);
    }

    @Implementation
    protected static int PMGetVersionInfo(byte[] out) {
        return ServiceStandIn.versionInfo(out);
    }

    @Implementation
    protected static long PMGetObjectCount() {
        return NativeHandles.count();
    }

    /** On: log lines go to KeyManagerEvent.LogCallback (level bit, line) for the levels set. */
    @Implementation
    protected static int PMLogSetCallback(boolean enable) {
        ServiceStandIn.logCallback = enable;
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMLogSetAttributeLong(int attr, long value, long len) {
        return attr >= 1 && attr <= 5 ? KeyStandIn.OK : KeyManagerConstants.PM_ERROR_UNSUPPORT;
    }

    @Implementation
    protected static int PMLogSetAttributeString(int attr, String value, long len) {
        return value != null ? KeyStandIn.OK : KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
    }

    @Implementation
    protected static int PMNetworkCreate(long[] out, int external) {
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        out[0] = NativeHandles.put(new ServiceStandIn.Network());
        return KeyStandIn.OK;
    }

    @Implementation
    protected static void PMNetworkDestroy(long handle) {
        if (NativeHandles.get(handle, ServiceStandIn.Network.class) != null) {
            NativeHandles.remove(handle);
        }
    }

    @Implementation
    protected static int PMNetworkSetAttributeLong(long handle, int attr, long value, long len) {
        ServiceStandIn.Network n = NativeHandles.get(handle, ServiceStandIn.Network.class);
        if (n == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        n.attrs.put(attr, value);
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMNetworkSetAttributeString(long handle, int attr, String value, long len) {
        ServiceStandIn.Network n = NativeHandles.get(handle, ServiceStandIn.Network.class);
        if (n == null || value == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        n.attrs.put(attr, value);
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMNetworkSetCallback(long handle, boolean enable, Object callback) {
        return ServiceStandIn.networkSetCallback(handle, enable, callback);
    }

    @Implementation
    protected static int PMNetworkRequestHttpData(long handle, int type, String url, String userId, String method,
                                                  byte[] body, byte[] result) {
        return ServiceStandIn.request(handle, type, url, userId, method, body, result);
    }

    @Implementation
    protected static int PMUnityServiceRegister(long service, String id, int type) {
        return ServiceStandIn.call(service, "/keyservice/register", "id", id, "type", type);
    }

    @Implementation
    protected static int PMUnityServiceActiveUser(long service, String id, String password, String code) {
        return ServiceStandIn.call(service, "/keyservice/activate", "id", id, "password", password, "code", code);
    }

    /** As PMUnityService.bindSecret calls it: token, user, bind type, second type, code, value. */
    @Implementation
    protected static int PMUnityServiceBindSecret(long service, byte[] token, String id, int type, int second,
                                                  String code, String value) {
        return ServiceStandIn.call(service, "/keyservice/bindsecret", "token", KeyStandIn.cString(token), "id", id,
                "type", type, "code", code, "value", value);
    }

    @Implementation
    protected static int PMUnityServiceGetChallenge(long service, String id, String machine, byte[] nonce) {
        return ServiceStandIn.callInto(service, "/keyservice/challenge", "nonce", nonce, "id", id, "machine", machine);
    }

    /**
     * Two callers: with a signature, (server key, user, challenge nonce, signature): the key comes
     * for the answered challenge; without one, (user, password, ...): a token, then the key.
     */
    @Implementation
    protected static int PMUnityServiceDownloadKeyEx(long service, byte[] secret, String user, String nonce,
                                                     String signature, int keyType, String attributes, int curve,
                                                     int usage, int packing, int coding, long[] out) {
        if (signature != null) {
            return ServiceStandIn.callKey(service, "/keyservice/downloadkeyex", out, null, "id", user, "nonce", nonce,
                    "signature", signature, "keyType", keyType);
        }
        String id = KeyStandIn.cString(secret), token = ServiceStandIn.token(service, id, user);
        return token == null ? KeyStandIn.WRONG_PASSWORD : PMUnityServiceDownloadKey(service,
                (token + "\0").getBytes(StandardCharsets.UTF_8), id, user, keyType, "", -1, out);
    }

    /** The key as JSON {id, keyType, secret} in out (not wrapped under an SM2 key: a stand-in). */
    @Implementation
    protected static int PMUnityServiceDownloadKeyWithSM2Enc(long service, byte[] user, String userEnc, String password,
                                                             String publicKey, int keyType, String attributes, int curve,
                                                             int usage, int packing, int coding, byte[] out) {
        long[] key = new long[1];
        int ret = PMUnityServiceDownloadKeyEx(service, user, password, null, null, keyType, "", -1, 0, 0, 0, key);
        if (ret != KeyStandIn.OK) {
            return ret;
        }
        KeyStandIn.Key k = NativeHandles.get(key[0], KeyStandIn.Key.class);
        return ServiceStandIn.put(KeyStandIn.obj("id", k.id, "keyType", k.keyType,
                "secret", ServiceStandIn.secret(key[0])).toString(), out);
    }

    @Implementation
    protected static int PMUnityServiceDownloadCoopKey(long service, byte[] token, String id, String attributes,
                                                       int keyType, String source, int packing, int coding, long[] out) {
        return ServiceStandIn.callKey(service, "/keyservice/coopkey", out, null, "token", KeyStandIn.cString(token),
                "id", id, "src", source, "keyType", keyType);
    }

    /** The new key keeps the old one's password and is valid for the days asked. */
    @Implementation
    protected static int PMUnityServiceRegetSM9Key(long service, long key, String id, int validDays, long[] out) {
        KeyStandIn.Key old = NativeHandles.get(key, KeyStandIn.Key.class);
        int ret = ServiceStandIn.callKey(service, "/keyservice/renewkey", out,
                old == null ? null : old.password, "id", ServiceStandIn.keyId(key, id),
                "secret", ServiceStandIn.secret(key));
        if (ret == KeyStandIn.OK) {
            KeyStandIn.validFor(NativeHandles.get(out[0], KeyStandIn.Key.class), validDays);
        }
        return ret;
    }

    @Implementation
    protected static int PMUnityServiceRevokeKey(long service, long key, String id, String reason) {
        return ServiceStandIn.call(service, "/keyservice/revokekey", "id", ServiceStandIn.keyId(key, id),
                "secret", ServiceStandIn.secret(key), "reason", reason);
    }

    @Implementation
    protected static int PMTokenServiceCreate(long[] out, long network, String url, int platform) {
        return ServiceStandIn.createService(out, url, false);
    }

    @Implementation
    protected static int PMTokenServiceSetAttribute(long service, int attr, long value, long len) {
        return ServiceStandIn.service(service) == null ? KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL : KeyStandIn.OK;
    }

    /** (app, password or SMS code, user, type 1 password / 2 SMS code, token out). */
    @Implementation
    protected static int PMTokenServiceGetToken(long service, String app, String secret, String id, int type, byte[] out) {
        return ServiceStandIn.callInto(service, "/tokenservice/token", "token", out, "app", app, "id", id,
                "secret", secret, "type", type);
    }

    /** Sends the user a code for the SMS-code token: (user, app). */
    @Implementation
    protected static int PMTokenServiceStartTwoFactor(long service, String id, String app) {
        return ServiceStandIn.call(service, "/keyservice/sendcode", "id", id, "type", 1);
    }

    @Implementation
    protected static int PMThresholdServiceCreate(long[] out, long engine, long network, String url, int level) {
        return ServiceStandIn.createService(out, url, true);
    }

    @Implementation
    protected static int PMThresholdServiceSetAttributeLong(long service, int attr, long value, long len) {
        return PMTokenServiceSetAttribute(service, attr, value, len);
    }

    @Implementation
    protected static int PMThresholdServiceSetAttributeString(long service, int attr, String value, long len) {
        return PMTokenServiceSetAttribute(service, attr, 0, len);
    }

    /**
     * (service path, user, password, key type, life time in days, key out); the path is the
     * service's. The service keeps the key for its certificate request.
     */
    @Implementation
    protected static int PMThresholdServiceDownloadPrivate(long service, String path, String id, String password,
                                                           int keyType, int lifeTime, long[] out) {
        int ret = ServiceStandIn.callKey(service, "/threshold/downloadprivate", out, password,
                "id", id, "password", password, "keyType", keyType);
        return ret == KeyStandIn.OK ? ServiceStandIn.downloaded(service, out[0], lifeTime) : ret;
    }

    /** (user, name, company, subject DN or "", PEM certificate out) for the key downloaded. */
    @Implementation
    protected static int PMThresholdServiceRequestCertificate(long service, String id, String name, String company,
                                                              String subject, byte[] out) {
        String dn = subject != null && subject.contains("=") ? subject
                : "CN=" + name + ", O=" + company;
        return ServiceStandIn.requestCertificate(service, id, dn, out);
    }

    @Implementation
    protected static int PMSM9CrossCreate(long[] out) {
        return CrossStandIn.create(out);
    }

    @Implementation
    protected static int PMSM9CrossLoadData(long cross, String path, int flag) {
        return CrossStandIn.load(cross, path, flag);
    }

    @Implementation
    protected static int PMSM9CrossAddDomain(long cross, String domain, String mail, int version, int type) {
        return CrossStandIn.add(cross, domain, mail, version, type);
    }

    @Implementation
    protected static int PMSM9CrossDeleteDomain(long cross, String domain, int type) {
        return CrossStandIn.delete(cross, domain, type);
    }

    @Implementation
    protected static int PMSM9FindEmailDomain(long cross, String mail, byte[] domain, int[] len) {
        return CrossStandIn.findMailDomain(cross, mail, domain, len);
    }

    @Implementation
    protected static int PMSM9GetDomainParameters(long cross, String domain, int master, byte[] out) {
        return CrossStandIn.parameters(cross, domain, master, out);
    }

    /** Frees a cross object (the only caller); other objects are left to their own destroys. */
    @Implementation
    protected static void PMObjectDestroy(long handle) {
        if (NativeHandles.get(handle, CrossStandIn.Cross.class) != null) {
            NativeHandles.remove(handle);
        }
    }

    @Implementation
    protected static int PMDeviceManageCreate(long engine, long[] out, int flags) {
        return DeviceStandIn.createManager(out);
    }

    @Implementation
    protected static void PMDeviceManageDestroy(long handle) {
        if (DeviceStandIn.manager(handle) != null) {
            DeviceStandIn.destroyManager(handle);
        }
    }

    @Implementation
    protected static int PMDeviceManageAddUSBType(long handle, int interfaceType, int usbType) {
        return DeviceStandIn.usbType(handle, interfaceType, usbType, true);
    }

    @Implementation
    protected static int PMDeviceManageRemoveUSBType(long handle, int interfaceType, int usbType) {
        return DeviceStandIn.usbType(handle, interfaceType, usbType, false);
    }

    @Implementation
    protected static int PMDeviceManageSetAttributeLong(long handle, int attr, long value, long len) {
        return DeviceStandIn.manager(handle) == null ? KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL : KeyStandIn.OK;
    }

    @Implementation
    protected static int PMDeviceManageEnumDevice(long handle, int[] count) {
        return DeviceStandIn.enumerate(handle, count);
    }

    @Implementation
    protected static int PMDeviceManageCreateDevice(long handle, long index, long[] out, int mode) {
        return DeviceStandIn.createDevice(handle, index, out);
    }

    @Implementation
    protected static int PMDeviceSetCallback(long handle, boolean enable, Object parameter) {
        return DeviceStandIn.set(handle, enable, null);
    }

    @Implementation
    protected static int PMDeviceMonitorStart(long handle) {
        return DeviceStandIn.set(handle, false, true);
    }

    @Implementation
    protected static int PMDeviceMonitorStop(long handle) {
        return DeviceStandIn.set(handle, false, false);
    }

    @Implementation
    protected static int PMUSBDeviceCreate(long engine, long[] out, int interfaceType, String path, int usbType) {
        return out == null ? KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL
                : DeviceStandIn.createUsb(out, interfaceType, usbType);
    }

    @Implementation
    protected static int PMDeviceCreate(long engine, long[] out, int type) {
        return DeviceStandIn.createUserDefined(out, type);
    }

    @Implementation
    protected static void PMDeviceSetDataCallback(long device, int enable, Object callback) {
        DeviceStandIn.setDataCallback(device, enable, callback);
    }

    @Implementation
    protected static int PMDeviceGetAttributeLong(long device, int attr, long[] value, int[] len) {
        return DeviceStandIn.getLong(device, attr, value);
    }

    @Implementation
    protected static int PMDeviceGetAttributeString(long device, int attr, byte[] value, int[] len) {
        return DeviceStandIn.getString(device, attr, value, len);
    }

    @Implementation
    protected static int PMDeviceClose(long device) {
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMDeviceVerifyPassword(long device, int userType, byte[] pin, long len, int[] failed,
                                                int immediate) {
        return DeviceStandIn.verifyPin(device, KeyStandIn.text(pin, len), failed);
    }

    @Implementation
    protected static int PMDeviceModifyPassword(long device, byte[] old, long oldLen, byte[] neu, long newLen,
                                                int[] count) {
        return DeviceStandIn.modifyPin(device, KeyStandIn.text(old, oldLen), KeyStandIn.text(neu, newLen), count);
    }

    @Implementation
    protected static int PMDeviceLoadKeys(long device, int type) {
        return DeviceStandIn.loadKeys(device);
    }

    @Implementation
    protected static int PMDeviceGetKeysCount(long device, int[] count) {
        return DeviceStandIn.keysCount(device, count);
    }

    @Implementation
    protected static int PMDeviceGetKeysItem(long device, long[] out, long index) {
        return DeviceStandIn.keysItem(device, out, index);
    }
    // ==== end of the engine, log, network, services, cross-domain and devices section ====
}
