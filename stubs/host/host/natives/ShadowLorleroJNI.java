/*
 * STAND-IN for the LORLERO native library behind com.galvenia.smw.lorlero.LorleroJNI, under the
 * Robolectric host: the natives the SDK's jobs reach, computing with BouncyCastle. Its init, the
 * digests (hash types 896 SM3, 128 SHA1, 384 SHA256, 640 SHA512); the HMACs (ids 0xC0001800 plus
 * one of those hash types); the symmetric keys of keymanager's SymmetricCipher (GMCrypt*SecKey,
 * Enc/Dec Init/Update/Final and the one-shot GMCryptEncrypt/Decrypt: raw bytes, PKCS7 unless the
 * padding flag is 1; attribute 6 = IV, 65 = key). Every other native of
 * LorleroJNI still has no stand-in, and Robolectric makes it return 0 / false / null.
 *
 * Return codes follow LorleroConstants: 1 (GM_SUCCESS) = success, negative = error. Handles are
 * keys into NativeHandles.
 */
package host.natives;

import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_ALG_UNSUPPORTED;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_BUFFER_TOO_SMALL;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_INVALID_ATTR;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_INVALID_HASH_ALG;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_INVALID_PARAM;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_SECRETOP_FAILURE;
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

    /**
     * An SM2 key pair in LORLEROLib's formats. The callers (Lorlero, PMSm2Key) pass the public key's
     * buffers first.
     */
    @Implementation
    protected static int GenerateSM2KeyPair(byte[] pub, int[] pubLen, byte[] prv, int[] prvLen, byte[] password,
                                            long passwordLen, long bits, long flag) {
        try {
            ShadowLORLEROLib.sm2KeyPair(password == null ? null : new String(password, 0, (int) passwordLen,
                    java.nio.charset.StandardCharsets.UTF_8), prv, prvLen, pub, pubLen, (int) bits);
            return GM_SUCCESS;
        } catch (com.lorlero.LorleroException e) {
            return GM_ERROR_INVALID_PARAM;
        }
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

    // ---- symmetric keys (keymanager SymmetricCipher) ----

    @Implementation
    protected static int GMCryptGenSecKey(long[] out, long alg, long paddingFlag) {
        if (SymKey.engine(alg) == null || ((alg & 3) != 1 && (alg & 3) != 3)) {
            return GM_ERROR_ALG_UNSUPPORTED;
        }
        if (out == null || out.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        SymKey k = new SymKey(alg);
        k.pad = paddingFlag != 1;
        out[0] = NativeHandles.put(k);
        return GM_SUCCESS;
    }

    @Implementation
    protected static int SetSecKeyAttributeString(long h, long attr, byte[] value, long len) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null || value == null || len < 0 || len > value.length) {
            return GM_ERROR_INVALID_PARAM;
        }
        if (attr == 6) {
            k.iv = Arrays.copyOf(value, (int) len);
        } else if (attr == 65) {
            k.key = Arrays.copyOf(value, (int) len);
        } else {
            return GM_ERROR_INVALID_ATTR;
        }
        return GM_SUCCESS;
    }

    private static int init(long h, boolean encrypt) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null) {
            return GM_ERROR_INVALID_PARAM;
        }
        k.cipher = k.start(encrypt);
        return k.cipher == null ? GM_ERROR_SECRETOP_FAILURE : GM_SUCCESS;
    }

    /** len[0] goes in as the capacity and comes back as the bytes written. */
    private static int written(int n, int[] len) {
        if (n < 0) {
            return GM_ERROR_SECRETOP_FAILURE;
        }
        len[0] = n;
        return GM_SUCCESS;
    }

    private static int update(long h, byte[] out, int[] len, byte[] in, long inLen) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null || len == null || len.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        return written(k.update(in, (int) inLen, out, len[0]), len);
    }

    private static int doFinal(long h, byte[] out, int[] len) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null || len == null || len.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        return written(k.doFinal(out, len[0]), len);
    }

    private static int oneShot(boolean encrypt, long alg, byte[] key, long keyLen, byte[] iv, long ivLen,
                               byte[] out, int[] outLen, byte[] in, long inLen, long paddingFlag) {
        if (key == null || keyLen < 0 || keyLen > key.length || (iv != null && (ivLen < 0 || ivLen > iv.length))
                || out == null || outLen == null || outLen.length == 0) {
            return GM_ERROR_INVALID_PARAM;
        }
        SymKey k = new SymKey(alg);
        k.pad = paddingFlag != 1;
        k.key = Arrays.copyOf(key, (int) keyLen);
        k.iv = iv == null ? null : Arrays.copyOf(iv, (int) ivLen);
        byte[] result = k.run(encrypt, in, 0, (int) inLen);
        if (result == null) {
            return GM_ERROR_SECRETOP_FAILURE;
        }
        if (result.length > Math.min(outLen[0], out.length)) {
            return GM_ERROR_BUFFER_TOO_SMALL;
        }
        System.arraycopy(result, 0, out, 0, result.length);
        outLen[0] = result.length;
        return GM_SUCCESS;
    }

    @Implementation
    protected static int GMCryptEncInit(long h) {
        return init(h, true);
    }

    @Implementation
    protected static int GMCryptEncUpdate(long h, byte[] out, int[] len, byte[] in, long inLen) {
        return update(h, out, len, in, inLen);
    }

    @Implementation
    protected static int GMCryptEncFinal(long h, byte[] out, int[] len) {
        return doFinal(h, out, len);
    }

    @Implementation
    protected static int GMCryptEncrypt(long alg, byte[] key, long keyLen, byte[] iv, long ivLen, byte[] out,
                                        int[] outLen, byte[] in, long inLen, long paddingFlag) {
        return oneShot(true, alg, key, keyLen, iv, ivLen, out, outLen, in, inLen, paddingFlag);
    }

    @Implementation
    protected static int GMCryptDecInit(long h) {
        return init(h, false);
    }

    @Implementation
    protected static int GMCryptDecUpdate(long h, byte[] out, int[] len, byte[] in, long inLen) {
        return update(h, out, len, in, inLen);
    }

    @Implementation
    protected static int GMCryptDecFinal(long h, byte[] out, int[] len) {
        return doFinal(h, out, len);
    }

    @Implementation
    protected static int GMCryptDecrypt(long alg, byte[] key, long keyLen, byte[] iv, long ivLen, byte[] out,
                                        int[] outLen, byte[] in, long inLen, long paddingFlag) {
        return oneShot(false, alg, key, keyLen, iv, ivLen, out, outLen, in, inLen, paddingFlag);
    }

    @Implementation
    protected static void GMCryptDestroySecKey(long h) {
        if (NativeHandles.get(h, SymKey.class) != null) {
            NativeHandles.remove(h);
        }
    }
}
