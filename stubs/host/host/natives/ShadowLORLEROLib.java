/*
 * STAND-IN for the LORLERO native library behind com.lorlero.LORLEROLib, under the Robolectric
 * host, computing with BouncyCastle. Its licence gate: setupLorlero accepts no licence, as the
 * stand-in has no way to check one. Vendor and version names that name this stand-in. The "lite"
 * symmetric keys SymCipher uses (GMCryptGenLiteSymKey and the one-shot GMCryptHash/GMCryptHashEx,
 * which despite their names encrypt and decrypt). SM2 key pair generation (BouncyCastle over sm2p256v1). Every other native of LORLEROLib still
 * has no stand-in, and Robolectric makes it return 0 / false / null.
 *
 * One-shot format chosen here (the real one is the library's own): ctxArr is LiteCrypto's table,
 * [0] key handle, [2] 0 = encrypt / 1 = decrypt, [3] input length, [4] output capacity in and
 * bytes written out (negative = error), [7] flags, [8] input offset. With flag 1
 * (LITE_ENC_OUTPUT_BASE64, set by SymCipher) encrypt writes the Base64 text of the PKCS7-padded
 * ciphertext and decrypt reads that text back, so Cipher's String forms round-trip; flag 2 is
 * hex; neither is raw bytes. FPE keys (FpeKey, BouncyCastle's FF3-1) write text of the input's
 * shape.
 *
 * SM2 key formats chosen here (the library's own private-key blob is unknown): the public key is
 * the uncompressed point 04||X||Y, 65 bytes; the private key is d as 32 big-endian bytes, XORed
 * with SM3(UTF-8 password) when the password is not empty (a plain stand-in protection).
 */
package host.natives;

import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_BUFFER_TOO_SMALL;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_INVALID_PARAM;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_SECRETOP_FAILURE;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_SUCCESS;

import com.galvenia.smw.lorlero.LorleroConstants;
import com.lorlero.LORLEROLib;
import com.lorlero.LorleroException;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.BigIntegers;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

@Implements(value = LORLEROLib.class, isInAndroidSdk = false)
public class ShadowLORLEROLib {

    @Implementation
    protected String getVendorName() {
        return "LORLERO stand-in (host.natives, BouncyCastle)";
    }

    @Implementation
    protected String getVersionName() {
        return "stand-in";
    }

    @Implementation
    protected int setupLorlero(byte[] licence, long nowMillis) {
        return LorleroConstants.GM_ERROR_INVALID_LICENSE;
    }

    // ---- lite symmetric keys ----

    /** Called as (key, keyLen, null, 0, algId, 0 enc / 1 dec); 0 for an unusable id or key. */
    @Implementation
    protected long GMCryptGenLiteSymKey(byte[] key, int keyLen, byte[] mode, int modeIv, int alg, int dir) {
        if (key == null || keyLen <= 0 || keyLen > key.length) {
            return 0;
        }
        SymKey k = FpeKey.isFpe(alg) ? new FpeKey(alg) : new SymKey(alg);
        k.key = Arrays.copyOf(key, keyLen);
        BlockCipher engine = SymKey.engine(k.alg);
        try {
            if (engine == null || ((k.alg & 3) != 1 && (k.alg & 3) != 3)) {
                return 0;
            }
            engine.init(true, new KeyParameter(k.key));
        } catch (IllegalArgumentException e) {
            return 0;
        }
        return NativeHandles.put(k);
    }

    @Implementation
    protected void GMCryptDestroyLiteSymKey(long h) {
        if (NativeHandles.get(h, SymKey.class) != null) {
            NativeHandles.remove(h);
        }
    }

    /** Attribute 10 is the FPE format (FPEKEY_ATTR_PREC_TYPE); others are accepted and not kept. */
    @Implementation
    protected static int SetLiteSymKeyIntAttribute(long h, int attr, int value) {
        SymKey k = NativeHandles.get(h, SymKey.class);
        if (k == null) {
            return GM_ERROR_INVALID_PARAM;
        }
        if (k instanceof FpeKey && attr == 10) {
            ((FpeKey) k).format = value;
        }
        return GM_SUCCESS;
    }

    @Implementation
    protected static int SetLiteSymKeyArrayAttribute(long h, int attr, byte[] value, int len) {
        return NativeHandles.get(h, SymKey.class) == null ? GM_ERROR_INVALID_PARAM : GM_SUCCESS;
    }

    @Implementation
    protected static int GMCryptHash(long[] ctx, byte[] out, byte[] unused, byte[] in) {
        return lite(ctx, out, in, null);
    }

    @Implementation
    protected static int GMCryptHashEx(long[] ctx, byte[] out, byte[] unused, byte[] in, byte[] iv) {
        return lite(ctx, out, in, iv);
    }

    private static int lite(long[] ctx, byte[] out, byte[] in, byte[] iv) {
        if (ctx == null || ctx.length < 12) {
            return GM_ERROR_INVALID_PARAM;
        }
        int rv = liteRun(ctx, out, in, iv);
        if (rv < 0) {
            ctx[4] = rv;
        }
        return rv < 0 ? rv : GM_SUCCESS;
    }

    private static int liteRun(long[] ctx, byte[] out, byte[] in, byte[] iv) {
        SymKey k = NativeHandles.get(ctx[0], SymKey.class);
        int off = (int) ctx[8];
        int len = (int) ctx[3];
        if (k == null || out == null || in == null || off < 0 || len < 0 || off + len > in.length) {
            return GM_ERROR_INVALID_PARAM;
        }
        boolean encrypt = ctx[2] == 0;
        byte[] input = Arrays.copyOfRange(in, off, off + len);
        byte[] result;
        synchronized (k) {
            if (k instanceof FpeKey) {
                result = ((FpeKey) k).apply(encrypt, input);
                return copyOut(ctx, out, result);
            }
            k.iv = iv;
            if (!encrypt) {
                input = decode(ctx[7], input);
            }
            result = input == null ? null : k.run(encrypt, input, 0, input.length);
        }
        if (result != null && encrypt) {
            result = encode(ctx[7], result);
        }
        return copyOut(ctx, out, result);
    }

    private static int copyOut(long[] ctx, byte[] out, byte[] result) {
        if (result == null) {
            return GM_ERROR_SECRETOP_FAILURE;
        }
        if (result.length > Math.min(ctx[4], out.length)) {
            return GM_ERROR_BUFFER_TOO_SMALL;
        }
        System.arraycopy(result, 0, out, 0, result.length);
        ctx[4] = result.length;
        return result.length;
    }

    private static byte[] encode(long flags, byte[] data) {
        String text = (flags & 1) != 0 ? Base64.getEncoder().encodeToString(data)
                : (flags & 2) != 0 ? Hex.toHexString(data) : null;
        return text == null ? data : text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] decode(long flags, byte[] text) {
        try {
            String s = new String(text, StandardCharsets.US_ASCII);
            return (flags & 1) != 0 ? Base64.getDecoder().decode(s)
                    : (flags & 2) != 0 ? Hex.decode(s) : text;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- SM2 ----

    /** Fills prv/prvLen and pub/pubLen (formats at the top); bits must be 256. */
    @Implementation
    protected void generateSM2KeyPair(String password, byte[] prv, int[] prvLen, byte[] pub, int[] pubLen,
                                      int bits, int flag) throws LorleroException {
        sm2KeyPair(password, prv, prvLen, pub, pubLen, bits);
    }

    static void sm2KeyPair(String password, byte[] prv, int[] prvLen, byte[] pub, int[] pubLen, int bits)
            throws LorleroException {
        if (bits != 256 || prv == null || prv.length < 32 || pub == null || pub.length < 65
                || prvLen == null || prvLen.length == 0 || pubLen == null || pubLen.length == 0) {
            throw new LorleroException();
        }
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(new ECDomainParameters(curve), new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        byte[] d = BigIntegers.asUnsignedByteArray(32, ((ECPrivateKeyParameters) pair.getPrivate()).getD());
        byte[] q = ((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false);
        if (password != null && !password.isEmpty()) {
            byte[] mask = new byte[32];
            SM3Digest sm3 = new SM3Digest();
            byte[] pwd = password.getBytes(StandardCharsets.UTF_8);
            sm3.update(pwd, 0, pwd.length);
            sm3.doFinal(mask, 0);
            for (int i = 0; i < 32; i++) {
                d[i] ^= mask[i];
            }
        }
        System.arraycopy(d, 0, prv, 0, 32);
        prvLen[0] = 32;
        System.arraycopy(q, 0, pub, 0, 65);
        pubLen[0] = 65;
    }
}
