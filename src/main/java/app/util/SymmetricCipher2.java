package app.util;

import com.galvenia.smw.algorithm.SecretKey;
import com.galvenia.smw.algorithm.SymCipher;

/**
 * SM4 (ECB) under the first 16 bytes of a derived key, through the SDK's SymCipher. Both calls
 * return the output length, or -1 when the cipher fails.
 */
public class SymmetricCipher2 {

    public int encrypt(byte[] input, int length, byte[] key, byte[] output) {
        try {
            return cipher(key).encrypt(copy(input, length), output);
        } catch (Exception e) {
            return -1;
        }
    }

    public int decrypt(byte[] input, int length, byte[] key, byte[] output) {
        try {
            return cipher(key).decrypt(copy(input, length), output);
        } catch (Exception e) {
            return -1;
        }
    }

    private static SymCipher cipher(byte[] key) {
        SymCipher cipher = new SymCipher();
        cipher.init(new SecretKey(key, 16, "SM4"));
        return cipher;
    }

    private static byte[] copy(byte[] input, int length) {
        byte[] data = new byte[length];
        System.arraycopy(input, 0, data, 0, length);
        return data;
    }
}
