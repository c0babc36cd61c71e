/*
 * Builds random strings, hex text and device-bound secrets for password handling. A device id is
 * made from the display's pixel height and width, hashed by HashUtil in different modes, and the
 * results serve as SymmetricCipher2 keys and as extra material mixed into password digests.
 * updatePassword creates a random token, encrypts it under a device-derived key, and passes a
 * digest of pin, token and device material to modifyPassword on the application's key object;
 * hashPassword decrypts such a token with the same key and hashes it by the same recipe. Digests
 * are returned as 64 hex characters.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.base.OlymApplication;

import java.security.SecureRandom;
import java.util.Random;

public class PasswordUtil {
    /**
     * For each character a coin flip picks digit or letter; for a letter a second flip picks 65
     * ('A') or 97 ('a') as the base, plus an offset of 0 to 25. For example, count 3 might give
     * "a7Q"; a count of zero or less gives "".
     */
    public static String randomString(int count) {
        String randomString = "";
        Random random = new SecureRandom();

        for (int i = 0; i < count; ++i) {
            String flag = "num";
            int r = random.nextInt(2) % 2;
            // 0 == char
            if (r == 0) {
                flag = "char";
            }

            if ("char".equalsIgnoreCase(flag)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                randomString = randomString + (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(flag)) {
                randomString = randomString + String.valueOf(random.nextInt(10));
            }
        }
        return randomString;
    }

    private static final String[] HEX_DIGITS = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "a", "b", "c", "d", "e", "f"
    };

    /**
     * Each byte becomes exactly two lowercase hex digits, e.g. {0x0A, (byte) 0xFF} gives "0aff";
     * an empty array gives "".
     */
    public static String toHex(byte[] input) {
        StringBuffer sb = new StringBuffer();
        String tmp = null;
        for (int i = 0; i < input.length; i++) {
            // 将每个字节与0xFF进行与运算，然后转化成10进制，然后借助于Integer再转
            // 化成16进制
            //需要与上0xFF来限制取出来的数据为1个字节
            tmp = Integer.toHexString(0xFF & input[i]);
            // toHexString drops leading zeros, so a single digit is padded to keep two characters
            // per byte.
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    /**
     * Encodes only the first length bytes; length must not exceed input.length, and a negative
     * length gives "".
     */
    public static String toHex(byte[] input, int length) {
        StringBuffer sb = new StringBuffer();
        String tmp = null;
        for (int i = 0; i < length; i++) {
            // 将每个字节与0xFF进行与运算，然后转化成10进制，然后借助于Integer再转
            // 化成16进制
            //需要与上0xFF来限制取出来的数据为1个字节
            tmp = Integer.toHexString(0xFF & input[i]);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    /**
     * Appends height then width as decimal text with no separator, e.g. 2400 and 1080 give
     * "24001080". Every key derived below starts from this value, so they agree only while these
     * metrics stay the same.
     */
    public static String buildDeviceId(Context context) {
        String deviceIdMaterial = "";
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        deviceIdMaterial += dm.heightPixels;
        deviceIdMaterial += dm.widthPixels;
        return deviceIdMaterial;
    }

    /**
     * Decrypts deviceKey, hex as returned by deriveDeviceKey, with a key hashed from the device
     * id. It then hashes password, the decrypted text and a second device hash in hex, and returns
     * the first 64 hex characters.
     */
    public static String verifyPassword(Context context, String password, String deviceKey) {
        // An empty or null password is replaced by a fixed fallback string, so a result is still
        // produced.
        if (TextUtils.isEmpty(password)) {
            password = "123xdawd23asd";
        }

        String deviceId = buildDeviceId(context);
        byte[] sm3sum = HashUtil.hash(deviceId.getBytes(), 1);
        byte[] pwdB = HashUtil.hash(sm3sum, 3);
        byte[] key = HashUtil.hash(sm3sum, 4);

        byte[] decrypted = new byte[32];
        byte[] input = hexToBytes(deviceKey);
        SymmetricCipher2 deviceDecrypt = new SymmetricCipher2();
        int decryptedLen = deviceDecrypt.decrypt(input, input.length, key, decrypted);

        // A return of -1 is treated as a failed decrypt; deviceKey then becomes null, and the
        // concatenation below inserts the text "null" in its place.
        if (decryptedLen != -1) {
            // Only the decryptedLen bytes written are decoded, and trim removes surrounding spaces
            // and control characters.
            deviceKey = new String(decrypted, 0, decryptedLen).trim();
        } else {
            deviceKey = null;
        }

        byte[] material = (password + deviceKey + toHex(pwdB)).getBytes();
        byte[] digest = HashUtil.hash(material, 4);
        // Cutting to 64 characters requires the digest to be at least 32 bytes.
        return toHex(digest).substring(0, 64);
    }

    /**
     * Hashes the device id in mode 1, then that result in mode 2, and hex-encodes the first 20
     * bytes into 40 characters. It keeps no state, so it gives the same value on every call while
     * the display metrics stay the same.
     */
    public static String deriveDeviceToken(Context context) {
        String deviceId = buildDeviceId(context);
        byte[] sm3sum = HashUtil.hash(deviceId.getBytes(), 1);
        byte[] sha1sum = HashUtil.hash(sm3sum, 2);
        return toHex(sha1sum, 20);
    }

    /**
     * Encrypts a fresh 32-character random string under the mode-4 device key and returns the
     * ciphertext as hex, so each call gives a new value. verifyPassword decrypts it with a key
     * built the same way.
     */
    public static String deriveDeviceKey(Context context) {
        String deviceId = buildDeviceId(context);
        byte[] sm3sum = HashUtil.hash(deviceId.getBytes(), 1);
        byte[] key = HashUtil.hash(sm3sum, 4);
        byte[] random = randomString(32).getBytes();
        SymmetricCipher2 enc = new SymmetricCipher2();
        byte[] cipher = new byte[64];
        // Only cipherLen bytes are encoded; a -1 return gives "" because toHex's loop does not
        // run.
        int cipherLen = enc.encrypt(random, random.length, key, cipher);
        return toHex(cipher, cipherLen);
    }

    /**
     * Decrypts keyHashHex (the value updatePassword returns) with the mode-4 device hash to
     * recover the token. It then hashes token, recovered token and the mode-3 device hash in hex
     * with mode 5, and returns 64 hex characters.
     */
    public static String hashPassword(Context context, String keyHashHex, String token) {
        if (TextUtils.isEmpty(token)) {
            token = "123xdawd23asd";
        }
        // Commas are removed as in updatePassword, so inputs that differ only by commas give the
        // same material.
        token = token.replace(",", "");
        final String deviceId = buildDeviceId(context);
        final byte[] sm3sum = HashUtil.hash(deviceId.getBytes(), 1);
        final byte[] pwdA = HashUtil.hash(sm3sum, 3);
        final byte[] pwdB = HashUtil.hash(sm3sum, 4);
        byte decrypted[] = new byte[32];
        final byte[] keyHashBytes = hexToBytes(keyHashHex);
        SymmetricCipher2 keyDec = new SymmetricCipher2();
        final int len = keyDec.decrypt(keyHashBytes, keyHashBytes.length, pwdB, decrypted);
        // A failed decrypt returns "" instead of a digest.
        if (len == -1) {
            return "";
        }
        // The whole 32-byte buffer is decoded, and trim strips the zero bytes left past the
        // decrypted length.
        String deviceToken = new String(decrypted).trim();

        byte[] material = (token + deviceToken + toHex(pwdA)).getBytes();
        final byte[] digest = HashUtil.hash(material, 5);

        // Encodes the first len bytes of the digest, len being the decrypted token's length, then
        // keeps 64 hex characters.
        return toHex(digest, len).substring(0, 64);
    }

    /**
     * Returns null for null input, for input that is empty or odd-length after trimming, and for
     * any pair Integer.decode rejects; e.g. " 0aFF " gives {0x0A, (byte) 0xFF}.
     */
    public static byte[] hexToBytes(String hexInput) {
        if (hexInput == null) {
            return null;
        }
        String hexInputTrim = hexInput.trim();
        int len = hexInputTrim.length();

        if (len == 0 || len % 2 == 1) {
            return null;
        }

        byte[] bytes = new byte[len / 2];

        try {
            for (int i = 0; i < hexInputTrim.length(); i += 2) {
                // decode yields 0 to 255 and the byte cast keeps the low 8 bits, so "ff" becomes
                // -1. A pair like "-1" fails, because decode rejects a sign after "0x".
                bytes[i / 2] = (byte) (Integer.decode("0x" + hexInputTrim.substring(i, i + 2))).intValue();
            }
        } catch (Exception e) {
            return null;
        }
        return bytes;
    }

    /**
     * Makes a new 32-character token and passes initPin and the 64-hex-character digest of pin,
     * token and mode-3 device hash to modifyPassword. It returns the token encrypted under the
     * mode-4 device hash as hex, the form hashPassword expects as keyHashHex.
     */
    public static String updatePassword(Context context, String initPin, String pin) {

        if (TextUtils.isEmpty(pin)) {
            pin = "123xdawd23asd";
        }
        pin = pin.replace(",", "");
        final String deviceId = buildDeviceId(context);
        final byte[] sm3sum = HashUtil.hash(deviceId.getBytes(), 1);
        final byte[] pwdA = HashUtil.hash(sm3sum, 3);
        final byte[] pwdB = HashUtil.hash(sm3sum, 4);
        final String deviceToken = PasswordUtil.randomString(32);

        final byte[] material = (pin + deviceToken + toHex(pwdA)).getBytes();

        final byte[] digest = HashUtil.hash(material, 5);
        SymmetricCipher2 deviceEnc = new SymmetricCipher2();
        byte[] deviceKeyEnc = new byte[64];
        // deviceToken.length() equals its byte count, since randomString yields only ASCII letters
        // and digits.
        int deviceKeyEncLen = deviceEnc.encrypt(deviceToken.getBytes(), deviceToken.length(), pwdB,
                deviceKeyEnc);

        try {
            OlymApplication.pmKey.modifyPassword(initPin,
                    PasswordUtil.toHex(digest).substring(0, 64));
        } catch (PMException e) {
            e.printStackTrace();
            // If modifyPassword throws, the new token is discarded and "" is returned in place of
            // the encrypted token.
            return "";
        }

        return toHex(deviceKeyEnc, deviceKeyEncLen);
    }
}
