/*
 * Part of the STAND-IN for the LORLERO native library under the Robolectric host: a PLAIN
 * STAND-IN for its format-preserving encryption (SymCipher mode "fpe", lite key ids 0xA0030013
 * AES and 0xA0030053 SM4, formats of FpeFormatTypeAlgorithmParameterSpec). No served package
 * implements the library's FF3 formats, so this only keeps the shape of the text and round-trips:
 * each ASCII digit and letter is shifted within its class (0-9, a-z, A-Z) by a key stream from
 * the block cipher in counter blocks (format, length, index); every other byte, including
 * multi-byte UTF-8, stays as it is. Not the library's output, and not secure FPE.
 */
package host.natives;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

final class FpeKey extends SymKey {
    /** Set through SetLiteSymKeyIntAttribute attribute 10; 0 until then. */
    int format;

    FpeKey(long alg) {
        super(alg & 0xFF);
    }

    static boolean isFpe(long alg) {
        return ((int) alg & 0xFFFF0000) == 0xA0030000;
    }

    byte[] apply(boolean encrypt, byte[] text) {
        BlockCipher engine = engine(alg);
        engine.init(true, new KeyParameter(key));
        byte[] out = text.clone();
        byte[] block = new byte[16];
        byte[] stream = new byte[16];
        for (int i = 0; i < out.length; i++) {
            if (i % 16 == 0) {
                block[0] = (byte) format;
                block[1] = (byte) out.length;
                block[2] = (byte) (out.length >> 8);
                block[3] = (byte) (i >> 4);
                block[4] = (byte) (i >> 12);
                engine.processBlock(block, 0, stream, 0);
            }
            int shift = (stream[i % 16] & 0xFF) * (encrypt ? 1 : -1);
            int c = out[i];
            int base = c >= '0' && c <= '9' ? '0' : c >= 'a' && c <= 'z' ? 'a' : c >= 'A' && c <= 'Z' ? 'A' : -1;
            if (base >= 0) {
                int n = base == '0' ? 10 : 26;
                out[i] = (byte) (base + Math.floorMod(c - base + shift, n));
            }
        }
        return out;
    }
}
