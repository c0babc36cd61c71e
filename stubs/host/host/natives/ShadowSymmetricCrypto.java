/*
 * STAND-IN for the LORLERO native library behind com.lorlero.SymmetricCrypto (SymCipher's stream
 * forms), under the Robolectric host: a SymKey (BouncyCastle SM4/AES/3DES, ECB or CBC, PKCS7)
 * fed block by block. Update and Final return the bytes written, or -1.
 */
package host.natives;

import com.lorlero.SymmetricCrypto;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(value = SymmetricCrypto.class, isInAndroidSdk = false)
public class ShadowSymmetricCrypto {

    @Implementation
    protected static long generateSecretKey(long alg, long unused) {
        return SymKey.engine(alg) == null ? 0 : NativeHandles.put(new SymKey(alg));
    }

    @Implementation
    protected static void destroySecretKey(long h) {
        if (NativeHandles.get(h, SymKey.class) != null) {
            NativeHandles.remove(h);
        }
    }

    @Implementation
    protected static long setCipherSecretKey(long h, byte[] key, int len) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null || key == null || len < 0 || len > key.length) {
            return -1;
        }
        k.key = Arrays.copyOf(key, len);
        return 1;
    }

    @Implementation
    protected static long setCipherIv(long h, byte[] iv, int len) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null || iv == null || len < 0 || len > iv.length) {
            return -1;
        }
        k.iv = Arrays.copyOf(iv, len);
        return 1;
    }

    private static long init(long h, boolean encrypt) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null) {
            return -1;
        }
        k.cipher = k.start(encrypt);
        return k.cipher == null ? -1 : 1;
    }

    private static long update(long h, byte[] out, long cap, byte[] in, long len) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        return k == null ? -1 : k.update(in, (int) len, out, (int) cap);
    }

    private static long doFinal(long h, byte[] out, long cap) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        return k == null ? -1 : k.doFinal(out, (int) cap);
    }

    @Implementation
    protected static long encryptInit(long h) {
        return init(h, true);
    }

    @Implementation
    protected static long encryptUpdate(long h, byte[] out, long cap, byte[] in, long len) {
        return update(h, out, cap, in, len);
    }

    @Implementation
    protected static long encryptFinal(long h, byte[] out, long cap) {
        return doFinal(h, out, cap);
    }

    @Implementation
    protected static long decryptInit(long h) {
        return init(h, false);
    }

    @Implementation
    protected static long decryptUpdate(long h, byte[] out, long cap, byte[] in, long len) {
        return update(h, out, cap, in, len);
    }

    @Implementation
    protected static long decryptFinal(long h, byte[] out, long cap) {
        return doFinal(h, out, cap);
    }
}
