package app.util;

import com.galvenia.smw.algorithm.MessageDigest;

/**
 * The digests PasswordUtil chains to derive the device id and key material, through the SDK's
 * MessageDigest: 1 SM3, 2 SHA-1 (the 20-byte device token), 3 SHA-256, 4 SHA-512, 5 SM3.
 */
public class HashUtil {

    private static final String[] ALGORITHMS = {"sm3", "sha1", "sha256", "sha512", "sm3"};

    public static byte[] hash(byte[] data, int type) {
        MessageDigest digest = MessageDigest.getInstance(ALGORITHMS[type - 1]);
        digest.update(data);
        return digest.digest();
    }
}
