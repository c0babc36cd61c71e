/*
 * STAND-IN for the LORLERO native library behind com.lorlero.LORLEROLib, under the Robolectric
 * host, computing with BouncyCastle. Its licence gate: setupLorlero accepts no licence, as the
 * stand-in has no way to check one. The "lite" symmetric keys SymCipher uses (GMCryptGenLiteSymKey
 * and the one-shot GMCryptHash/GMCryptHashEx, which despite their names encrypt and decrypt).
 * Every other native of LORLEROLib still has no stand-in, and Robolectric makes it return
 * 0 / false / null.
 *
 * One-shot format chosen here (the real one is the library's own): ctxArr is HashHelper's table,
 * [0] key handle, [2] 0 = encrypt / 1 = decrypt, [3] input length, [4] output capacity in and
 * bytes written out (negative = error), [7] flags, [8] input offset. With flag 1
 * (LITE_ENC_OUTPUT_BASE64, set by SymCipher) encrypt writes the Base64 text of the PKCS7-padded
 * ciphertext and decrypt reads that text back, so Cipher's String forms round-trip; flag 2 is
 * hex; neither is raw bytes.
 */
package host.natives;

import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_BUFFER_TOO_SMALL;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_INVALID_PARAM;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_ERROR_SECRETOP_FAILURE;
import static com.galvenia.smw.lorlero.LorleroConstants.GM_SUCCESS;

import com.galvenia.smw.lorlero.LorleroConstants;
import com.lorlero.LORLEROLib;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

@Implements(value = LORLEROLib.class, isInAndroidSdk = false)
public class ShadowLORLEROLib {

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
        SymKey k = new SymKey(alg);
        k.key = Arrays.copyOf(key, keyLen);
        BlockCipher engine = SymKey.engine(alg);
        try {
            if (engine == null || ((alg & 3) != 1 && (alg & 3) != 3)) {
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
            k.iv = iv;
            if (!encrypt) {
                input = decode(ctx[7], input);
            }
            result = input == null ? null : k.run(encrypt, input, 0, input.length);
        }
        if (result != null && encrypt) {
            result = encode(ctx[7], result);
        }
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
}
