/*
 * Part of the STAND-IN for libproxy4j: the file device, keys and the unity service that the login
 * paths reach. A key is random bytes handed out by the key-server stand-in (no served package does
 * SM9, so it is a plain stand-in); on the device it is kept in a file under the device's path,
 * encrypted with AES-GCM under a PBKDF2 key from its password, so it loads only with the right
 * one (else -49). Service calls are HTTPS POSTs of JSON to the server URL the app gave
 * (host.server.KeyServer); the server's "code" is returned as the native's result.
 * An SM2-type key (KeyCrypto.isSm2) carries a real SM2 key pair: its 32-byte secret is the private
 * scalar and the public point is derived from it; a key with only its public part keeps it in pub.
 * A key keeps its validity (start and end, set when the server hands it out) and its certificate
 * in its file, next to the encrypted secret.
 */
package host.natives;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class KeyStandIn {
    static final int OK = 1, WRONG_PASSWORD = -49, NO_DATA = -2106, CANNOT_CONNECT = -2105,
            NOT_LOADED = -2112, PARAMETER = -65;

    private KeyStandIn() {
    }

    static final class Device {
        final File dir;

        Device(String path) {
            dir = new File(path, "pmkeys");
        }

        File file(String id, int keyType) {
            return new File(dir, hex(id.getBytes(StandardCharsets.UTF_8)) + "-" + keyType + ".key");
        }
    }

    static final class Index {
        final int keyType;
        String id;
        /** Further attributes by PMKEYINDEX_ATTR_TYPE value (KeyObjects). */
        final java.util.Map<Integer, Object> attrs = new java.util.HashMap<>();

        Index(int keyType, String id) {
            this.keyType = keyType;
            this.id = id;
        }
    }

    static final class Key {
        final String id;
        final int keyType;
        byte[] secret;      // null until loaded (a key found on the device)
        String password;    // the password that opens it
        File file;          // where it is stored, once imported
        byte[] pub;         // SM2 public key 04||X||Y of a key without its private part (KeyCrypto)
        final java.util.Map<Integer, Object> attrs = new java.util.HashMap<>(); // KeyObjects

        Key(String id, int keyType) {
            this.id = id;
            this.keyType = keyType;
        }
    }

    static final class Service {
        volatile String url;

        Service(String url) {
            this.url = url;
        }
    }

    /** Key attributes kept in the key's file: STARTTIME, ENDTIME (seconds), CERT. */
    private static final int[] KEPT = {0x09, 0x0A, 0x0B};

    /** A key the server hands out is valid from now for days (a year when none are asked). */
    static void validFor(Key key, int days) {
        long now = System.currentTimeMillis() / 1000;
        key.attrs.put(0x09, now);
        key.attrs.put(0x0A, now + (days > 0 ? days : 365) * 86400L);
    }

    // ---- key files: id, type, salt, iv, ciphertext, kept attributes ----

    static void save(Key key) throws Exception {
        byte[] salt = new byte[16], iv = new byte[12];
        new SecureRandom().nextBytes(salt);
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, derive(key.password, salt), new GCMParameterSpec(128, iv));
        JSONObject json = obj("id", key.id, "keyType", key.keyType,
                "salt", b64(salt), "iv", b64(iv), "data", b64(cipher.doFinal(key.secret)));
        for (int attr : KEPT) {
            if (key.attrs.containsKey(attr)) {
                json.put("attr" + attr, key.attrs.get(attr));
            }
        }
        key.file.getParentFile().mkdirs();
        Files.write(key.file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the kept attributes of a stored key (no password needed). */
    static void readKept(Key key) {
        try {
            byte[] file = Files.readAllBytes(key.file.toPath());
            JSONObject json = new JSONObject(new String(file, StandardCharsets.UTF_8));
            for (int attr : KEPT) {
                String name = "attr" + attr;
                if (json.has(name)) {
                    key.attrs.put(attr, attr == 0x0B ? json.getString(name) : json.getLong(name));
                }
            }
        } catch (Exception e) {
            // an unreadable file shows when the key is loaded
        }
    }

    /** Opens the stored key with password: OK, WRONG_PASSWORD or NO_DATA. */
    static int open(Key key, String password) {
        if (key.file == null || !key.file.isFile()) {
            return key.secret != null && password.equals(key.password) ? OK : WRONG_PASSWORD;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(key.file.toPath()), StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, derive(password, unb64(json.getString("salt"))),
                    new GCMParameterSpec(128, unb64(json.getString("iv"))));
            key.secret = cipher.doFinal(unb64(json.getString("data")));
            key.password = password;
            return OK;
        } catch (javax.crypto.AEADBadTagException e) {
            return WRONG_PASSWORD;
        } catch (Exception e) {
            return NO_DATA;
        }
    }

    private static SecretKeySpec derive(String password, byte[] salt) throws Exception {
        byte[] k = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        return new SecretKeySpec(k, "AES");
    }

    // ---- service ----

    /** POSTs body to the service's server; a failed connection gives code CANNOT_CONNECT. */
    static JSONObject post(Service service, String path, JSONObject body) {
        try {
            String base = service.url.startsWith("http") ? service.url : "https://" + service.url;
            HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + path).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.out.println("[key-client] " + path + ": " + e);
            return obj("code", CANNOT_CONNECT);
        }
    }

    /** A JSON object of name, value pairs. */
    static JSONObject obj(Object... pairs) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
            return json;
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String cString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        return new String(bytes, 0, n, StandardCharsets.UTF_8);
    }

    static String text(byte[] bytes, long len) {
        return bytes == null ? "" : new String(bytes, 0, (int) Math.min(len, bytes.length), StandardCharsets.UTF_8);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    private static byte[] unb64(String s) {
        return Base64.getDecoder().decode(s);
    }
}
