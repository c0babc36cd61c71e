/*
 * STAND-IN for the LORLERO native library behind com.galvenia.smw.lorlero.LorleroJNI, under the
 * Robolectric host: the natives the SDK's jobs reach, computing with BouncyCastle. Its init, the
 * digests (hash types 896 SM3, 128 SHA1, 384 SHA256, 640 SHA512); the HMACs (ids 0xC0001800 plus
 * one of those hash types). Every other native of
 * LorleroJNI still has no stand-in, and Robolectric makes it return 0 / false / null.
 *
 * Return codes follow LorleroConstants: 1 (GM_SUCCESS) = success, negative = error. Handles are
 * keys into NativeHandles.
 */
package host.natives;

import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_BUFFER_TOO_SMALL;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_INVALID_HASH_ALG;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_INVALID_PARAM;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_SUCCESS;

import com.galvenia.smw.lorlero.LorleroJNI;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(value = LorleroJNI.class, isInAndroidSdk = false)
public class ShadowLorleroJNI {

    @Implementation
    protected static int InitLORLERO() {
        return GM_SUCCESS;
    }

    // ---- digest ----

    static Digest digest(long type) {
        switch ((int) type) {
            case 896: return new SM3Digest();
            case 128: return new SHA1Digest();
            case 384: return new SHA256Digest();
            case 640: return new SHA512Digest();
            default: return null;
        }
    }

    @Implementation
    protected static int GMCryptGenHash(long[] out, long type, long libCtx) {
        Digest d = digest(type);
        if (d == null) {
            return GM_ERROR_INVALID_HASH_ALG;
        }
        if (out == null || out.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        out[0] = NativeHandles.put(d);
        return GM_SUCCESS;
    }

    @Implementation
    protected static int GMCryptHashInit(long h) {
        Digest d = NativeHandles.get(h, Digest.class);
        if (d == null) {
            return GM_ERROR_INVALID_PARAM;
        }
        d.reset();
        return GM_SUCCESS;
    }

    @Implementation
    protected static int GMCryptHashUpdate(long h, byte[] in, long len) {
        Digest d = NativeHandles.get(h, Digest.class);
        if (d == null || in == null || len < 0 || len > in.length) {
            return GM_ERROR_INVALID_PARAM;
        }
        d.update(in, 0, (int) len);
        return GM_SUCCESS;
    }

    /** Writes the digest and its length into len[0], which goes in as the capacity. */
    @Implementation
    protected static int GMCryptHashFinal(long h, byte[] out, int[] len) {
        Digest d = NativeHandles.get(h, Digest.class);
        if (d == null || out == null || len == null || len.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        int size = d.getDigestSize();
        if (len[0] < size || out.length < size) {
            return GM_ERROR_BUFFER_TOO_SMALL;
        }
        d.doFinal(out, 0);
        len[0] = size;
        return GM_SUCCESS;
    }

    @Implementation
    protected static void GMCryptDestroyHash(long h) {
        if (NativeHandles.get(h, Digest.class) != null) {
            NativeHandles.remove(h);
        }
    }

    // ---- HMAC ----

    /** What GMCryptGenMAC hands out: the key comes through SetMACAttributeString, then Init. */
    static final class MacState {
        final HMac hmac;
        byte[] key;
        boolean ready;

        MacState(Digest digest) {
            hmac = new HMac(digest);
        }
    }

    @Implementation
    protected static int GMCryptGenMAC(long[] out, long alg, long libCtx) {
        Digest d = ((int) alg & ~0x7FF) == 0xC0001800 ? digest(alg & 0x7FF) : null;
        if (d == null) {
            return GM_ERROR_INVALID_HASH_ALG;
        }
        if (out == null || out.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        out[0] = NativeHandles.put(new MacState(d));
        return GM_SUCCESS;
    }

    /** Attribute 1 (MAC_ATTR_SECRET) is the key; no other attribute is kept. */
    @Implementation
    protected static int SetMACAttributeString(long h, long attr, byte[] value, long len) {
        MacState m = NativeHandles.get(h, MacState.class);
        if (m == null || attr != 1 || value == null || len < 0 || len > value.length) {
            return GM_ERROR_INVALID_PARAM;
        }
        m.key = Arrays.copyOf(value, (int) len);
        return GM_SUCCESS;
    }

    @Implementation
    protected static int GMCryptMACInit(long h) {
        MacState m = NativeHandles.get(h, MacState.class);
        if (m == null || m.key == null) {
            return GM_ERROR_INVALID_PARAM;
        }
        m.hmac.init(new KeyParameter(m.key));
        m.ready = true;
        return GM_SUCCESS;
    }

    @Implementation
    protected static int GMCryptMACUpdate(long h, byte[] in, long len) {
        MacState m = NativeHandles.get(h, MacState.class);
        if (m == null || !m.ready || in == null || len < 0 || len > in.length) {
            return GM_ERROR_INVALID_PARAM;
        }
        m.hmac.update(in, 0, (int) len);
        return GM_SUCCESS;
    }

    @Implementation
    protected static int GMCryptMACFinal(long h, byte[] out, int[] len) {
        MacState m = NativeHandles.get(h, MacState.class);
        if (m == null || !m.ready || out == null || len == null || len.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        int size = m.hmac.getMacSize();
        if (len[0] < size || out.length < size) {
            return GM_ERROR_BUFFER_TOO_SMALL;
        }
        m.hmac.doFinal(out, 0);
        len[0] = size;
        return GM_SUCCESS;
    }

    @Implementation
    protected static void GMCryptDestroyMAC(long h) {
        if (NativeHandles.get(h, MacState.class) != null) {
            NativeHandles.remove(h);
        }
    }
}
