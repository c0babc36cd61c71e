/*
 * Part of the STAND-IN for the LORLERO native library under the Robolectric host: its
 * format-preserving encryption (SymCipher mode "fpe", lite key ids 0xA0030013 AES and 0xA0030053
 * SM4, formats of FpeFormatTypeAlgorithmParameterSpec), handed on to BouncyCastle's FF3-1
 * (FPEFF3_1Engine; FPEFF1Engine for a text longer than FF3-1 takes) over the SM4 or AES engine
 * the key names. The characters of the text that are in the format's alphabet (digits for the
 * ID card, account and phone formats, else digits and ASCII letters) are encrypted as one numeral
 * string in place; every other byte, including multi-byte UTF-8, stays as it is. The SDK gives
 * the library no tweak, so the tweak is zero (7 bytes for FF3-1, none for FF1). The library's
 * own format layer (dates, e-mail, names, search formats) is not rebuilt.
 */
package host.natives;

import org.bouncycastle.crypto.fpe.FPEEngine;
import org.bouncycastle.crypto.fpe.FPEFF1Engine;
import org.bouncycastle.crypto.fpe.FPEFF3_1Engine;
import org.bouncycastle.crypto.params.FPEParameters;
import org.bouncycastle.crypto.params.KeyParameter;

final class FpeKey extends SymKey {
    private static final String DIGITS = "0123456789";
    private static final String ALNUM = DIGITS + "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
            + "abcdefghijklmnopqrstuvwxyz";

    /** Set through SetLiteSymKeyIntAttribute attribute 10; 0 until then. */
    int format;

    FpeKey(long alg) {
        super(alg & 0xFF);
    }

    static boolean isFpe(long alg) {
        return ((int) alg & 0xFFFF0000) == 0xA0030000;
    }

    /** The text with its alphabet's characters encrypted (or decrypted); null if FPE refuses it. */
    byte[] apply(boolean encrypt, byte[] text) {
        boolean digits = format == 100 || format == 103 || format == 104 || format == 117
                || format == 118;
        String alphabet = digits ? DIGITS : ALNUM;
        byte[] numerals = new byte[text.length];
        int n = 0;
        for (byte b : text) {
            if (alphabet.indexOf(b) >= 0) {
                numerals[n++] = (byte) alphabet.indexOf(b);
            }
        }
        int ff3Max = 2 * (int) (96 / (Math.log(alphabet.length()) / Math.log(2)));
        boolean ff3 = n <= ff3Max;
        FPEEngine fpe = ff3 ? new FPEFF3_1Engine(engine(alg)) : new FPEFF1Engine(engine(alg));
        byte[] out = text.clone(), done = new byte[n];
        try {
            fpe.init(encrypt, new FPEParameters(new KeyParameter(key), alphabet.length(),
                    new byte[ff3 ? 7 : 0]));
            fpe.processBlock(numerals, 0, n, done, 0);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (int i = 0, j = 0; i < out.length; i++) {
            if (alphabet.indexOf(out[i]) >= 0) {
                out[i] = (byte) alphabet.charAt(done[j++]);
            }
        }
        return out;
    }
}
