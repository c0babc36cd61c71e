/*
 * Part of the STAND-IN for the LORLERO native library under the Robolectric host: the symmetric
 * key object behind its symmetric natives (LorleroJNI GMCrypt*SecKey/Enc/Dec, SymmetricCrypto,
 * and the "lite" keys of LORLEROLib), computing with BouncyCastle.
 *
 * Algorithm ids as the SDK passes them: the low 2 bits are the mode (3 = ECB, 1 = CBC), the bits
 * 0xFC the cipher (0x50 SM4, 0x10 AES, 0x08 3DES, 0x40 DES), e.g. 83 = SM4-ECB, 17 = AES-CBC.
 * Padding is PKCS7 unless asked off; CBC needs an IV of one block.
 */
package host.natives;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Arrays;

final class SymKey {
    final long alg;
    boolean pad = true;
    byte[] key;
    byte[] iv;
    /** Set by an Init native, fed by Update/Final. */
    BufferedBlockCipher cipher;

    SymKey(long alg) {
        this.alg = alg;
    }

    static BlockCipher engine(long alg) {
        switch ((int) alg & 0xFC) {
            case 0x50: return new SM4Engine();
            case 0x10: return AESEngine.newInstance();
            case 0x08: return new DESedeEngine();
            case 0x40: return new DESEngine();
            default: return null;
        }
    }

    /** A cipher ready for one message, or null: unknown id, bad key, no or bad IV in CBC. */
    BufferedBlockCipher start(boolean encrypt) {
        BlockCipher engine = engine(alg);
        if (engine == null || key == null) {
            return null;
        }
        CipherParameters params = new KeyParameter(key);
        if ((alg & 3) == 1) {
            if (iv == null || iv.length != engine.getBlockSize()) {
                return null;
            }
            engine = CBCBlockCipher.newInstance(engine);
            params = new ParametersWithIV(params, iv);
        } else if ((alg & 3) != 3) {
            return null;
        }
        BufferedBlockCipher c = pad ? new PaddedBufferedBlockCipher(engine, new PKCS7Padding())
                : new DefaultBufferedBlockCipher(engine);
        try {
            c.init(encrypt, params);
            return c;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** One whole message; null on failure (a wrong key on decrypt shows as bad padding). */
    byte[] run(boolean encrypt, byte[] in, int off, int len) {
        BufferedBlockCipher c = start(encrypt);
        if (c == null || in == null || off < 0 || len < 0 || off + len > in.length) {
            return null;
        }
        try {
            byte[] out = new byte[c.getOutputSize(len)];
            int n = c.processBytes(in, off, len, out, 0);
            n += c.doFinal(out, n);
            return Arrays.copyOf(out, n);
        } catch (Exception e) {
            return null;
        }
    }

    /** Update with the cipher Init set up: bytes written, or -1. */
    int update(byte[] in, int len, byte[] out, int cap) {
        if (cipher == null || in == null || out == null || len < 0 || len > in.length
                || cipher.getUpdateOutputSize(len) > Math.min(cap, out.length)) {
            return -1;
        }
        return cipher.processBytes(in, 0, len, out, 0);
    }

    /** Final with the cipher Init set up: bytes written, or -1 (e.g. bad padding). */
    int doFinal(byte[] out, int cap) {
        if (cipher == null || out == null || cipher.getOutputSize(0) > Math.min(cap, out.length)) {
            return -1;
        }
        try {
            return cipher.doFinal(out, 0);
        } catch (Exception e) {
            return -1;
        } finally {
            cipher = null;
        }
    }
}
