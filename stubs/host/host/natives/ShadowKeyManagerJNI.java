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

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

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
        return KeyManagerConstants.PM_SUCCESS;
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
        out[0] = NativeHandles.put(key);
        return KeyStandIn.OK;
    }

    @Implementation
    protected static int PMDeviceImportKey(long device, long keyHandle, int flags) {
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

    /** The stand-in's keys do not expire: a year. */
    @Implementation
    protected static int PMKeyGetValidDays(long keyHandle, int[] days) {
        if (days != null) {
            days[0] = 365;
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
}
