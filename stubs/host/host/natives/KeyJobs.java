/*
 * Part of the STAND-IN for libproxy4j: the natives of the key jobs on a loaded key,
 * called one to one from the "key jobs" section of ShadowKeyManagerJNI: key, key-data and
 * key-index objects; signature, asymmetric cipher, envelope and mail objects. The crypto is in
 * KeyCrypto (real SM2 with BouncyCastle; SM9, envelope and mail as its plain stand-in).
 *
 * Key contexts (PMKEY_ATTR_PUBLICOBJECT / PRIVATEOBJECT / COMMONOBJECT) are the key's own handle;
 * a private context of a key that is not loaded gives -2112. Key data is exported (RAW) as JSON
 * {"keyType": n, "attrs": {"<PMKEYDATA_ATTR value>": string | number | "base64:..."}}, a key
 * index as JSON {"keyType": n, "id": s, "attrs": {...}}. An envelope or mail is opened with
 * whichever key loaded in the process is one of its recipients.
 */
package host.natives;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every job resolves its handle arguments through NativeHandles into the holder objects declared
 * here or into KeyStandIn keys, answers with a status code, and writes its results into
 * caller-supplied arrays through put, putLong or fit. Signature and envelope objects only buffer
 * data on update and do the crypto at sign, verify or final, so an init call must come first; once
 * an envelope's final succeeds, any further update or final gives FINISHED. User-defined values
 * are kept apart from a key's attributes, in a synchronized weak map keyed by the key object.
 */
final class KeyJobs {
    static final int OK = KeyStandIn.OK, NULL = -2108, SHORT = -100, FINISHED = -102, ENCODING = -2104;

    private KeyJobs() {
    }

    // ---- objects behind the handles ----

    static final class KeyData {
        final int keyType;
        final Map<Integer, Object> attrs = new HashMap<>();

        KeyData(int keyType) {
            this.keyType = keyType;
        }
    }

    static final class Sig {
        final int hashType;
        KeyStandIn.Key key;
        String id;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();

        Sig(int hashType) {
            this.hashType = hashType;
        }
    }

    static final class Asym {
        KeyStandIn.Key key;
        boolean encrypt;
        String id;
    }

    static final class Envelope {
        boolean encrypt, done;
        int type;
        String recipients, recpList = "", signList = "";
        KeyStandIn.Key signer;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    static final class Mail {
        final String name;

        Mail(String name) {
            this.name = name;
        }
    }

    static KeyStandIn.Key key(long handle) {
        return NativeHandles.get(handle, KeyStandIn.Key.class);
    }

    static List<KeyStandIn.Key> loadedKeys() {
        List<KeyStandIn.Key> keys = new ArrayList<>();
        for (KeyStandIn.Key k : NativeHandles.all(KeyStandIn.Key.class)) {
            if (k.secret != null) {
                keys.add(k);
            }
        }
        return keys;
    }

    static int handle(long[] out, Object object) {
        if (out == null || out.length == 0) {
            return NULL;
        }
        out[0] = NativeHandles.put(object);
        return OK;
    }

    /** Copies bytes into a caller buffer (capacity its length); len[0] gets the count. */
    static int put(byte[] value, byte[] buf, int[] len) {
        if (buf == null) {
            return NULL;
        }
        if (value.length > buf.length) {
            return SHORT;
        }
        System.arraycopy(value, 0, buf, 0, value.length);
        if (value.length < buf.length) {
            buf[value.length] = 0;
        }
        if (len != null && len.length > 0) {
            len[0] = value.length;
        }
        return OK;
    }

    static int put(String value, byte[] buf, int[] len) {
        return put(value.getBytes(StandardCharsets.UTF_8), buf, len);
    }

    static int putLong(long value, long[] out) {
        if (out == null || out.length == 0) {
            return NULL;
        }
        out[0] = value;
        return OK;
    }

    static byte[] slice(byte[] in, long off, long len) {
        return in == null || len <= 0 ? new byte[0] : java.util.Arrays.copyOfRange(in, (int) off, (int) (off + len));
    }

    // ---- key (PMKEY_ATTR values) ----

    static int keyCreate(long[] out, long keyData) {
        KeyData d = NativeHandles.get(keyData, KeyData.class);
        if (d == null) {
            return NULL;
        }
        KeyStandIn.Key key = new KeyStandIn.Key(String.valueOf(d.attrs.getOrDefault(1, "")), d.keyType);
        key.secret = (byte[]) d.attrs.get(7);
        key.pub = (byte[]) d.attrs.get(8);
        key.password = "";
        int[][] map = {{2, 2}, {3, 3}, {4, 6}, {5, 7}, {6, 8}, {9, 0x0E}, {0x0A, 0x0B}, {0x0B, 0x0C}};
        for (int[] m : map) {
            if (d.attrs.containsKey(m[0])) {
                key.attrs.put(m[1], d.attrs.get(m[0]));
            }
        }
        return handle(out, key);
    }

    static int keyGetLong(long handle, int attr, long[] value) {
        KeyStandIn.Key key = key(handle);
        if (key == null) {
            return NULL;
        }
        switch (attr) {
            case 0x01: return putLong(key.keyType, value);
            case 0x10: return putLong(NativeHandles.put(keyData(key)), value);
            case 0x12: return key.secret == null ? KeyStandIn.NOT_LOADED : putLong(handle, value);
            case 0x13: case 0x14: return putLong(handle, value);
            case 0x02: case 0x07: case 0x11: {
                Object v = key.attrs.get(attr);
                return putLong(v instanceof Long ? (Long) v : attr == 0x07 ? 1 : 0, value);
            }
            default: {
                Object v = key.attrs.get(attr);
                return v instanceof Long ? putLong((Long) v, value) : KeyStandIn.NO_DATA;
            }
        }
    }

    static int keyGetString(long handle, int attr, byte[] buf, int[] len) {
        KeyStandIn.Key key = key(handle);
        if (key == null) {
            return NULL;
        }
        switch (attr) {
            case 0x03: { // a key index given with the key's data, else the SM3 of its public key
                byte[] pub = KeyCrypto.publicKey(key);
                Object index = key.attrs.containsKey(3) || pub == null ? key.attrs.get(3)
                        : org.bouncycastle.util.encoders.Hex.toHexString(KeyCrypto.sm3(pub));
                return index == null ? KeyStandIn.NO_DATA : put(index.toString(), buf, len);
            }
            case 0x04: return put(key.id, buf, len);
            case 0x06: return put(String.valueOf(key.attrs.getOrDefault(6, KeyCrypto.DOMAIN)), buf, len);
            case 0x0D: {
                byte[] pub = KeyCrypto.publicKey(key);
                return pub == null ? KeyStandIn.NO_DATA : put(pub, buf, len);
            }
            default: {
                Object v = key.attrs.get(attr);
                return v == null ? KeyStandIn.NO_DATA : put(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8), buf, len);
            }
        }
    }

    static int keySetString(long handle, int attr, String value) {
        KeyStandIn.Key key = key(handle);
        if (key == null || value == null) {
            return NULL;
        }
        key.attrs.put(attr, value);
        return OK;
    }

    /** PMKeySetAttribute: a long attribute (e.g. KEYUSAGE 0x02), read back by keyGetLong. */
    static int keySetLong(long handle, int attr, long value) {
        KeyStandIn.Key key = key(handle);
        if (key == null) {
            return NULL;
        }
        if (attr == 0x01 || attr >= 0x10) { // key type and the object handles are the key's own
            return KeyStandIn.PARAMETER;
        }
        key.attrs.put(attr, value);
        return OK;
    }

    static int csr(long handle, String subject, byte[] out) {
        KeyStandIn.Key key = key(handle);
        if (key == null || subject == null) {
            return NULL;
        }
        try {
            return put(KeyCrypto.csr(key, subject), out, null);
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    /** The certificate (PEM) goes on the key, and into its file if it has one. */
    static int updateCertificate(long handle, String cert) {
        KeyStandIn.Key key = key(handle);
        if (key == null) {
            return NULL;
        }
        key.attrs.put(0x0B, cert);
        try {
            if (key.file != null && key.secret != null) {
                KeyStandIn.save(key);
            }
            return OK;
        } catch (Exception e) {
            return KeyStandIn.NO_DATA;
        }
    }

    /**
     * RCE key data: the key given, opened with its (old) password, comes back as a new key
     * object of the same id, type and private part, still under the old password.
     */
    static int rceParse(long handle, String oldPassword, String newPassword, long[] out) {
        KeyStandIn.Key key = key(handle);
        if (key == null || oldPassword == null || newPassword == null) {
            return NULL;
        }
        int ret = KeyStandIn.open(key, oldPassword);
        if (ret != OK) {
            return ret;
        }
        KeyStandIn.Key parsed = new KeyStandIn.Key(key.id, key.keyType);
        parsed.secret = key.secret.clone();
        parsed.password = oldPassword;
        parsed.attrs.putAll(key.attrs);
        return handle(out, parsed);
    }

    /** A native OctString (new_OctString): bytes and their length. */
    static final class Oct {
        byte[] oct;
        long len;
    }

    /** Named user-defined values of a key (PMKeySetUserDefine / PMKeyGetUserDefine). */
    static final Map<KeyStandIn.Key, Map<String, String>> userDefines =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    static int userDefineSet(long handle, String name, String value) {
        KeyStandIn.Key key = key(handle);
        if (key == null || name == null || value == null) {
            return NULL;
        }
        userDefines.computeIfAbsent(key,
                new java.util.function.Function<KeyStandIn.Key, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(KeyStandIn.Key k) {
                        return new java.util.concurrent.ConcurrentHashMap<>();
                    }
                }).put(name, value);
        return OK;
    }

    /** Writes the value named into the OctString (oct and octLen); an unknown name gives -2106. */
    static int userDefineGet(long handle, String name, long octPtr) {
        KeyStandIn.Key key = key(handle);
        Oct oct = NativeHandles.get(octPtr, Oct.class);
        if (key == null || name == null || oct == null) {
            return NULL;
        }
        String value = userDefines.getOrDefault(key, Map.of()).get(name);
        if (value == null) {
            return KeyStandIn.NO_DATA;
        }
        oct.oct = value.getBytes(StandardCharsets.UTF_8);
        oct.len = oct.oct.length;
        return OK;
    }

    static KeyData keyData(KeyStandIn.Key key) {
        KeyData d = new KeyData(key.keyType);
        d.attrs.put(1, key.id);
        if (key.secret != null) {
            d.attrs.put(7, key.secret.clone());
        }
        if (KeyCrypto.publicKey(key) != null) {
            d.attrs.put(8, KeyCrypto.publicKey(key));
        }
        int[][] map = {{2, 2}, {3, 3}, {4, 6}, {5, 7}, {6, 8}, {9, 0x0E}, {0x0A, 0x0B}, {0x0B, 0x0C}};
        for (int[] m : map) {
            if (key.attrs.containsKey(m[1])) {
                d.attrs.put(m[0], key.attrs.get(m[1]));
            }
        }
        return d;
    }

    /** Loaded: the private part is in memory; bound: bound to a secret; saved: in a key file. */
    static int keyStatus(long handle, int[] loaded, int[] bound, int[] saved) {
        KeyStandIn.Key key = key(handle);
        if (key == null) {
            return NULL;
        }
        if (loaded != null) loaded[0] = key.secret != null ? 1 : 0;
        if (bound != null) bound[0] = key.attrs.containsKey(0x05) ? 1 : 0;
        if (saved != null) saved[0] = key.file != null && key.file.isFile() ? 1 : 0;
        return OK;
    }

    /** A stored key forgets its private part until loaded again; one only in memory cannot. */
    static int keyUnload(long handle) {
        KeyStandIn.Key key = key(handle);
        if (key == null) {
            return NULL;
        }
        if (key.file == null || !key.file.isFile()) {
            return KeyStandIn.NO_DATA;
        }
        key.secret = null;
        return OK;
    }

    /** Binds key to the owner key's secret; the bind index (BINDINDEX) is hex SM3(owner id). */
    static int keyBind(long handle, long owner, int flag) {
        KeyStandIn.Key key = key(handle), o = key(owner);
        if (key == null || o == null) {
            return NULL;
        }
        if (o.secret == null) {
            return KeyStandIn.NOT_LOADED;
        }
        key.attrs.put(0x05, org.bouncycastle.util.encoders.Hex.toHexString(KeyCrypto.sm3(o.id.getBytes(StandardCharsets.UTF_8))));
        return OK;
    }

    /** Unbinds when the index given is the key's bind index; else -65. */
    static int keyUnbind(long handle, byte[] index, int[] len, long newKey, int flag) {
        KeyStandIn.Key key = key(handle);
        if (key == null || index == null) {
            return NULL;
        }
        String given = new String(index, 0, len != null ? len[0] : index.length, StandardCharsets.UTF_8);
        if (!given.equals(key.attrs.get(0x05))) {
            return KeyStandIn.PARAMETER;
        }
        key.attrs.remove(0x05);
        return OK;
    }

    // ---- key data (PMKEYDATA_ATTR values; 7 private, 8 public are bytes) ----

    static int keyDataCreate(long[] out, int keyType, int dataType, String data) {
        KeyData d = new KeyData(keyType);
        if (data != null && !data.isEmpty()) {
            int ret = keyDataImport(d, data.getBytes(StandardCharsets.UTF_8));
            if (ret != OK) {
                return ret;
            }
        }
        return handle(out, d);
    }

    static int keyDataSet(long handle, int attr, Object value) {
        KeyData d = NativeHandles.get(handle, KeyData.class);
        if (d == null || value == null) {
            return NULL;
        }
        d.attrs.put(attr, value);
        return OK;
    }

    static int keyDataGetLong(long handle, int attr, long[] value) {
        KeyData d = NativeHandles.get(handle, KeyData.class);
        if (d == null) {
            return NULL;
        }
        Object v = d.attrs.get(attr);
        return v instanceof Long ? putLong((Long) v, value) : KeyStandIn.NO_DATA;
    }

    static int keyDataGetString(long handle, int attr, byte[] buf, int[] len) {
        KeyData d = NativeHandles.get(handle, KeyData.class);
        if (d == null) {
            return NULL;
        }
        Object v = d.attrs.get(attr);
        if (v == null) {
            if (len != null) len[0] = 0;
            return KeyStandIn.NO_DATA;
        }
        return put(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8), buf, len);
    }

    static int keyDataExport(long handle, byte[] buf, int[] len) {
        KeyData d = NativeHandles.get(handle, KeyData.class);
        if (d == null) {
            return NULL;
        }
        try {
            JSONObject attrs = new JSONObject();
            for (Map.Entry<Integer, Object> e : d.attrs.entrySet()) {
                Object v = e.getValue();
                attrs.put(String.valueOf(e.getKey()), v instanceof byte[] ? "base64:" + KeyCrypto.b64((byte[]) v) : v);
            }
            return put(new JSONObject().put("keyType", d.keyType).put("attrs", attrs).toString(), buf, len);
        } catch (org.json.JSONException e) {
            return ENCODING;
        }
    }

    static int keyDataImport(long handle, byte[] data, long len) {
        KeyData d = NativeHandles.get(handle, KeyData.class);
        return d == null || data == null ? NULL : keyDataImport(d, slice(data, 0, len));
    }

    /** Takes the exported JSON; one of another key type, or not such JSON, gives -2104. */
    private static int keyDataImport(KeyData d, byte[] data) {
        try {
            JSONObject json = new JSONObject(KeyStandIn.cString(data));
            if (json.getInt("keyType") != d.keyType) {
                return ENCODING;
            }
            JSONObject attrs = json.getJSONObject("attrs");
            for (Iterator<String> it = attrs.keys(); it.hasNext(); ) {
                String name = it.next();
                Object v = attrs.get(name);
                if (v instanceof String && ((String) v).startsWith("base64:")) {
                    v = KeyCrypto.unb64(((String) v).substring(7));
                } else if (v instanceof Number) {
                    v = ((Number) v).longValue();
                }
                d.attrs.put(Integer.parseInt(name), v);
            }
            return OK;
        } catch (org.json.JSONException | RuntimeException e) {
            return ENCODING;
        }
    }

    // ---- key index (PMKEYINDEX_ATTR values; 1 is the id) ----

    static int indexSet(long handle, int attr, Object value) {
        KeyStandIn.Index i = NativeHandles.get(handle, KeyStandIn.Index.class);
        if (i == null || value == null) {
            return NULL;
        }
        if (attr == 1) {
            i.id = value.toString();
        } else {
            i.attrs.put(attr, value);
        }
        return OK;
    }

    static int indexGetLong(long handle, int attr, long[] value) {
        KeyStandIn.Index i = NativeHandles.get(handle, KeyStandIn.Index.class);
        if (i == null) {
            return NULL;
        }
        Object v = i.attrs.get(attr);
        return v instanceof Long ? putLong((Long) v, value) : putLong(0, value);
    }

    static int indexGetString(long handle, int attr, byte[] buf, int[] len) {
        KeyStandIn.Index i = NativeHandles.get(handle, KeyStandIn.Index.class);
        if (i == null) {
            return NULL;
        }
        Object v = attr == 1 ? i.id : i.attrs.get(attr);
        return v == null ? KeyStandIn.NO_DATA : put(v.toString(), buf, len);
    }

    static int indexExport(long handle, byte[] buf) {
        KeyStandIn.Index i = NativeHandles.get(handle, KeyStandIn.Index.class);
        if (i == null) {
            return NULL;
        }
        try {
            JSONObject attrs = new JSONObject();
            for (Map.Entry<Integer, Object> e : i.attrs.entrySet()) {
                attrs.put(String.valueOf(e.getKey()), e.getValue());
            }
            return put(new JSONObject().put("keyType", i.keyType).put("id", i.id).put("attrs", attrs).toString(), buf, null);
        } catch (org.json.JSONException e) {
            return ENCODING;
        }
    }

    static int indexImport(long handle, String json) {
        KeyStandIn.Index i = NativeHandles.get(handle, KeyStandIn.Index.class);
        if (i == null || json == null) {
            return NULL;
        }
        try {
            JSONObject o = new JSONObject(json);
            JSONObject attrs = o.getJSONObject("attrs");
            i.id = o.getString("id");
            for (Iterator<String> it = attrs.keys(); it.hasNext(); ) {
                String name = it.next();
                Object v = attrs.get(name);
                i.attrs.put(Integer.parseInt(name), v instanceof Number ? (Object) ((Number) v).longValue() : v);
            }
            return OK;
        } catch (org.json.JSONException | RuntimeException e) {
            return ENCODING;
        }
    }

    // ---- signature ----

    static int sigInit(long sig, long keyHandle, boolean sign, String id) {
        Sig s = NativeHandles.get(sig, Sig.class);
        KeyStandIn.Key key = key(keyHandle);
        if (s == null || key == null) {
            return NULL;
        }
        if (sign && key.secret == null && DeviceStandIn.deviceOf(key) == 0) {
            return KeyStandIn.NOT_LOADED;
        }
        s.key = key;
        s.id = id;
        s.data.reset();
        return OK;
    }

    static int sigUpdate(long sig, byte[] data, long len) {
        Sig s = NativeHandles.get(sig, Sig.class);
        if (s == null || data == null) {
            return NULL;
        }
        s.data.write(data, 0, (int) len);
        return OK;
    }

    static int sigSign(long sig, byte[] out, int[] len) {
        Sig s = NativeHandles.get(sig, Sig.class);
        if (s == null || s.key == null) {
            return NULL;
        }
        long device = DeviceStandIn.deviceOf(s.key); // a key on a user-defined device: its data callback signs
        if (device != 0) {
            return DeviceStandIn.sign(device, s.key.keyType, s.hashType, s.data.toByteArray(), out, len);
        }
        try {
            byte[] signature = KeyCrypto.sign(s.key, s.data.toByteArray());
            if (len != null && len[0] > 0 && len[0] < signature.length) {
                return SHORT;
            }
            return put(signature, out, len);
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    static int sigVerify(long sig, byte[] signature, long len) {
        Sig s = NativeHandles.get(sig, Sig.class);
        if (s == null || s.key == null || signature == null) {
            return NULL;
        }
        try {
            return KeyCrypto.verify(s.key, s.id, s.data.toByteArray(), slice(signature, 0, len)) ? OK : KeyCrypto.BAD_SIGNATURE;
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    // ---- asymmetric cipher ----

    static int asymInit(long cipher, long keyHandle, boolean encrypt, String id) {
        Asym a = NativeHandles.get(cipher, Asym.class);
        KeyStandIn.Key key = key(keyHandle);
        if (a == null || key == null) {
            return NULL;
        }
        if (!encrypt && key.secret == null) {
            return KeyStandIn.NOT_LOADED;
        }
        a.key = key;
        a.encrypt = encrypt;
        a.id = id;
        return OK;
    }

    static int asymDoFinal(long cipher, byte[] in, long inLen, byte[] out, int[] outLen) {
        Asym a = NativeHandles.get(cipher, Asym.class);
        if (a == null || a.key == null || in == null || out == null) {
            return NULL;
        }
        byte[] data = slice(in, 0, inLen);
        try {
            boolean sm2 = KeyCrypto.isSm2(a.key.keyType);
            byte[] result = a.encrypt
                    ? (sm2 ? KeyCrypto.sm2Encrypt(a.key, data) : KeyCrypto.sm9Encrypt(a.id != null ? a.id : a.key.id, data))
                    : (sm2 ? KeyCrypto.sm2Decrypt(a.key, data) : KeyCrypto.sm9Decrypt(a.key, data));
            return fit(result, out, 0, outLen);
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    /** Writes result at out[offset], within the capacity outLen[0] (or the room left). */
    static int fit(byte[] result, byte[] out, long offset, int[] outLen) {
        int room = out.length - (int) offset;
        if (outLen != null && outLen.length > 0 && outLen[0] > 0) {
            room = Math.min(room, outLen[0]);
        }
        if (result.length > room) {
            return SHORT;
        }
        System.arraycopy(result, 0, out, (int) offset, result.length);
        if (outLen != null && outLen.length > 0) {
            outLen[0] = result.length;
        }
        return OK;
    }

    // ---- envelope: the data is gathered by update and sealed or opened at final ----

    static int envInitEncrypt(long env, long pubCtx, long prvCtx, String recipients, int type) {
        Envelope e = NativeHandles.get(env, Envelope.class);
        if (e == null) {
            return NULL;
        }
        e.encrypt = true;
        e.type = type;
        e.recipients = recipients;
        e.signer = prvCtx != 0 ? key(prvCtx) : null;
        if (type != KeyCrypto.ENVELOPED && (e.signer == null || e.signer.secret == null)) {
            return KeyStandIn.NOT_LOADED;
        }
        return OK;
    }

    static int envUpdate(long env, byte[] in, long off, long len, int[] outLen) {
        Envelope e = NativeHandles.get(env, Envelope.class);
        if (e == null) {
            return NULL;
        }
        if (e.done) {
            return FINISHED;
        }
        byte[] data = slice(in, off, len);
        e.data.write(data, 0, data.length);
        if (outLen != null) {
            outLen[0] = 0;
        }
        return OK;
    }

    static int envFinal(long env, byte[] in, long off, long len, byte[] out, long outOff, int[] outLen) {
        Envelope e = NativeHandles.get(env, Envelope.class);
        int ret = envUpdate(env, in, off, len, null);
        if (ret != OK) {
            return ret;
        }
        try {
            byte[] result;
            if (e.encrypt) {
                result = KeyCrypto.seal(e.type, e.recipients, e.signer, e.data.toByteArray());
            } else {
                KeyCrypto.Opened o = KeyCrypto.open(e.data.toByteArray(), loadedKeys());
                e.recpList = o.recipients;
                e.signList = o.signers;
                result = o.data;
            }
            ret = fit(result, out, outOff, outLen);
            e.done = ret == OK;
            return ret;
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    /** ENVELOP_ATTR_RECPLIST (2), ENVELOP_ATTR_SIGNLIST (3). */
    static int envGetString(long env, int attr, byte[] buf, int[] len) {
        Envelope e = NativeHandles.get(env, Envelope.class);
        if (e == null) {
            return NULL;
        }
        return attr == 2 ? put(e.recpList, buf, len) : attr == 3 ? put(e.signList, buf, len) : KeyStandIn.NO_DATA;
    }

    static int p7Encrypt(String recipients, long prvCtx, int type, byte[] in, long inLen, byte[] out, int[] outLen) {
        try {
            KeyStandIn.Key signer = prvCtx != 0 ? key(prvCtx) : null;
            return fit(KeyCrypto.seal(type, recipients, signer, slice(in, 0, inLen)), out, 0, outLen);
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    static int p7Decrypt(byte[] in, long inLen, byte[] out, int[] outLen, byte[] recpList, byte[] signerList) {
        try {
            KeyCrypto.Opened o = KeyCrypto.open(slice(in, 0, inLen), loadedKeys());
            if (recpList != null) put(o.recipients, recpList, null);
            if (signerList != null) put(o.signers, signerList, null);
            return fit(o.data, out, 0, outLen);
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    // ---- mail: operation 1 sign, 2 encrypt, 3 sign and encrypt ----

    static byte[] mailSeal(int op, long recipient, long sender, byte[] data) throws KeyCrypto.Failure {
        int type = op == 1 ? KeyCrypto.SIGNED : op == 2 ? KeyCrypto.ENVELOPED : KeyCrypto.SIGNED_AND_ENVELOPED;
        KeyStandIn.Key r = key(recipient), s = key(sender);
        if ((op != 1 && r == null) || (op != 2 && s == null)) {
            throw new KeyCrypto.Failure(NULL);
        }
        return KeyCrypto.mail(KeyCrypto.seal(type, r == null ? null : r.id, s, data)).getBytes(StandardCharsets.US_ASCII);
    }

    static int mailEncrypt(int op, long recipient, long sender, byte[] in, long inLen, byte[] out, int[] outLen) {
        try {
            return fit(mailSeal(op, recipient, sender, slice(in, 0, inLen)), out, 0, outLen);
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    static int mailEncryptFile(int op, long recipient, long sender, String in, String out) {
        try {
            Files.write(new File(out).toPath(), mailSeal(op, recipient, sender, Files.readAllBytes(new File(in).toPath())));
            return OK;
        } catch (KeyCrypto.Failure f) {
            return f.code;
        } catch (Exception e) {
            return KeyStandIn.NO_DATA;
        }
    }

    static int mailDecrypt(byte[] in, long inLen, byte[] out, int[] outLen, byte[] recpList, byte[] signerList) {
        try {
            byte[] envelope = KeyCrypto.unmail(new String(slice(in, 0, inLen), StandardCharsets.US_ASCII));
            return p7Decrypt(envelope, envelope.length, out, outLen, recpList, signerList);
        } catch (KeyCrypto.Failure f) {
            return f.code;
        }
    }

    static int mailDecryptFile(String in, String out, byte[] recpList, byte[] signerList) {
        try {
            byte[] envelope = KeyCrypto.unmail(new String(Files.readAllBytes(new File(in).toPath()), StandardCharsets.US_ASCII));
            KeyCrypto.Opened o = KeyCrypto.open(envelope, loadedKeys());
            if (recpList != null) put(o.recipients, recpList, null);
            if (signerList != null) put(o.signers, signerList, null);
            Files.write(new File(out).toPath(), o.data);
            return OK;
        } catch (KeyCrypto.Failure f) {
            return f.code;
        } catch (Exception e) {
            return KeyStandIn.NO_DATA;
        }
    }
}
