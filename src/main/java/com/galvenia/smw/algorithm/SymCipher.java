/*
 * Symmetric cipher for SM4, AES and 3DES in ECB, CBC or format-preserving (fpe) mode, built on the
 * native library. Call setMode before init, because init combines the mode with the key's
 * algorithm name to pick a numeric algorithm code. init then creates one encryption key handle and
 * one decryption key handle. init with a parameter spec also adds an IV or an FPE format, and an
 * FPE format is written onto both handles as key attributes. The byte-array encrypt and decrypt
 * use those handles through LiteCrypto, while the stream methods build a fresh SymmetricCrypto key
 * from the stored key bytes and IV on each call.
 */
package com.galvenia.smw.algorithm;

import com.lorlero.LORLEROLib;
import com.lorlero.LiteCrypto;
import com.lorlero.SymmetricCrypto;
import com.galvenia.smw.algorithm.utils.Examiner;
import com.galvenia.smw.lorlero.LorleroConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

/**
 * 对称加密
 */
public class SymCipher extends Cipher {

    /**
     * Created by init(Key) and 0 until then; checked at the start of each encrypt call, as the
     * decrypt handle is for decrypt.
     */
    private long encryptKeyHandler = 0;
    private long decryptKeyHandler = 0;
    /**
     * Raw key bytes kept from init for the stream methods and the ID-card order FPE attribute.
     */
    private byte[] key = null;
    /**
     * Set only when init receives an IvParameterSpec; otherwise null is passed along to every
     * cipher call.
     */
    private byte[] iv = null;
    /**
     * Read by init(Key), so a mode set after init has no effect until init runs again.
     */
    private String mode = "ecb";
    private String padding = "";
    /**
     * Numeric code chosen by init; 0 means no supported key algorithm and mode pair was found.
     */
    private int algorithm = 0;


    @Override
    public int encrypt(byte[] data, byte[] out) throws UninitializedException {
        Examiner.checkHandler(encryptKeyHandler);
        Examiner.checkNull(data, out);
        Examiner.checkEmptyArray(data, out);
        int outlen = 0;
        if (data != null && out != null) {
            try {
                // Encrypts the whole array in one call with the current IV and FPE format and
                // returns the length the library reports; any exception becomes an
                // InvalidParameterException.
                outlen = LiteCrypto.encrypt(encryptKeyHandler, algorithm, data,
                        out, data.length, 0, 0, iv, fpeFormat);
            } catch (Exception e) {
                throw new InvalidParameterException();
            }
        }
        return outlen;
    }


    @Override
    public int decrypt(byte[] data, byte[] out) throws UninitializedException {

        //判断单个句柄是否错误
        Examiner.checkHandler(decryptKeyHandler);
        Examiner.checkNull(out, data);
        Examiner.checkEmptyArray(out, data);

        int outLen = 0;
        if (data != null && out != null) {
            try {

                // Mirrors encrypt using the decryption handle, with the output length coming back
                // from the library.
                outLen = LiteCrypto.decrypt(decryptKeyHandler,
                        algorithm, data, out, data.length, 0, iv, fpeFormat);
            } catch (Exception e) {
                throw new InvalidParameterException();
            }
        }
        return outLen;
    }

    /**
     * FPE format taken from FpeFormatTypeAlgorithmParameterSpec; 0 unless init(Key, spec) supplied
     * one, and passed to every LiteCrypto call.
     */
    private int fpeFormat = 0;

    /**
     * Writes FPE attributes onto both handles, so init(Key) must already have created them and
     * stored key.
     */
    private void setKeyAttributes() {

        // The inclusive range test depends on the numeric order of the constants from MOBILE_SPEC
        // to UTF8_CN_SPEC; any format outside the listed ones leaves the handles untouched.
        for (long handler : new long[]{encryptKeyHandler, decryptKeyHandler}) {
            // 仅对支持的FPE格式设置密钥属性
            if (fpeFormat == FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_IDCARD_PINGAN
                    || (fpeFormat >= FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_MOBILE_SPEC
                    && fpeFormat <= FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_UTF8_CN_SPEC)
                    || fpeFormat == FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_IDCARD_ORDER
                    || fpeFormat == FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_UTF8_CN_SEARCH
                    || fpeFormat == FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_GBK_CN_SEARCH
            ) {

                if (fpeFormat == FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_IDCARD_ORDER) {

                    // The ID-card order format also receives the raw key bytes as its birthday
                    // attribute.
                    LORLEROLib.SetLiteSymKeyArrayAttribute(handler,
                            LorleroConstants.FPEKEY_ATTR_BIRTHDAY_OPE_KEY, key, key.length);
                }
                LORLEROLib.SetLiteSymKeyIntAttribute(handler,
                        LorleroConstants.FPEKEY_ATTR_PREC_TYPE, fpeFormat);

                // Runs after the general PREC_TYPE write, so for the mobile format the later write
                // sets the attribute to TELE_SPEC instead of MOBILE_SPEC.
                if (fpeFormat == FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_MOBILE_SPEC) {

                    LORLEROLib.SetLiteSymKeyIntAttribute(handler,
                            LorleroConstants.FPEKEY_ATTR_PREC_TYPE,
                            FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_TELE_SPEC);
                }
            }
        }
    }

    @Override
    public boolean init(Key key) {

        boolean status = false;
        Examiner.checkNull(key, key.getEncoded(), key.getAlgorithm());
        Examiner.checkEmptyArray(key.getEncoded());
        int algorithm = 0;
        // The pairs below compare case-insensitively and exclude each other, so at most one
        // assignment fires; for example, key algorithm "SM4" with mode "CBC" gives
        // ALG_CIPHER_SM4_CBC, while "DES" matches none and leaves 0.
        if ("sm4".equalsIgnoreCase(key.getAlgorithm())
                && "ecb".equalsIgnoreCase(mode)) {
            algorithm = LorleroConstants.ALG_CIPHER_SM4_ECB;
        }
        if ("sm4".equalsIgnoreCase(key.getAlgorithm())
                && "cbc".equalsIgnoreCase(mode)) {
            algorithm = LorleroConstants.ALG_CIPHER_SM4_CBC;

        }
        if ("aes".equalsIgnoreCase(key.getAlgorithm())
                && "ecb".equalsIgnoreCase(mode)) {
            algorithm = 19;
        }
        if ("aes".equalsIgnoreCase(key.getAlgorithm())
                && "cbc".equalsIgnoreCase(mode)) {
            algorithm = 17;
        }
        if ("aes".equalsIgnoreCase(key.getAlgorithm())
                && "fpe".equalsIgnoreCase(mode)) {
            algorithm = LorleroConstants.ALG_SSE_FF3_AES128_ECB;
        }
        if ("sm4".equalsIgnoreCase(key.getAlgorithm())
                && "fpe".equalsIgnoreCase(mode)) {
            algorithm = LorleroConstants.ALG_SSE_FF3_SM4_ECB;
        }
        // DESede and 3DES are treated as the same cipher and map to the same codes, 11 for ecb and
        // 9 for cbc.
        if ("DESede".equalsIgnoreCase(key.getAlgorithm())
                && "ecb".equalsIgnoreCase(mode)) {
            algorithm = 11;
        }
        if ("DESede".equalsIgnoreCase(key.getAlgorithm())
                && "cbc".equalsIgnoreCase(mode)) {
            algorithm = 9;
        }
        if ("3DES".equalsIgnoreCase(key.getAlgorithm())
                && "ecb".equalsIgnoreCase(mode)) {
            algorithm = 11;
        }
        if ("3DES".equalsIgnoreCase(key.getAlgorithm())
                && "cbc".equalsIgnoreCase(mode)) {
            algorithm = 9;
        }
        // This length check sits outside the try, so a 16-byte 3DES key makes init throw instead
        // of returning false.
        if ((algorithm == 9 || algorithm == 11)
                && key.getEncoded().length != 24) {
            throw new InvalidParameterException("3des key must 24 bytes");
        }
        // Stored before the zero check, so an unsupported pair still overwrites the previous code
        // with 0.
        this.algorithm = algorithm;
        try {
            // Thrown inside the try, so the catch below prints it and init returns false instead
            // of throwing.
            if (algorithm == 0) {
                throw new InvalidParameterException("invalid algorithm");
            }
            this.key = key.getEncoded();

            // Both handles are created without an IV, so an IV reaches the cipher only through the
            // per-call arguments.
            this.encryptKeyHandler = LORLEROLib.getInstance().GMCryptGenLiteSymKey(
                    key.getEncoded(), key.getEncoded().length, null, 0, algorithm,
                    LorleroConstants.LITE_ENC_MODE_ENC);

            this.decryptKeyHandler = LORLEROLib.getInstance().GMCryptGenLiteSymKey(
                    key.getEncoded(), key.getEncoded().length, null, 0, algorithm,
                    LorleroConstants.LITE_ENC_MODE_DEC);
            status = true;
        } catch (Exception e) {
            // Any library failure is printed and reported only through the false return.
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public boolean init(Key key, AlgorithmParameterSpec spec) {
        // The key is set up first so that the handles and key bytes exist before setKeyAttributes
        // runs.
        boolean result = init(key);
        // Any other spec type, or null, is ignored; the IV taken here is used by later calls, not
        // by the handles just created.
        if (spec instanceof IvParameterSpec) {
            iv = ((IvParameterSpec) spec).getIV();
        }
        if (spec instanceof FpeFormatTypeAlgorithmParameterSpec) {
            fpeFormat = ((FpeFormatTypeAlgorithmParameterSpec) spec)
                    .getFormat();
            setKeyAttributes();
        }
        // The result reflects only init(key); the spec handling cannot turn it false.
        return result;
    }

    @Override
    public long encrypt(InputStream data, OutputStream out)
            throws UninitializedException {

        //判断单个句柄是否错误
        Examiner.checkHandler(encryptKeyHandler);
        Examiner.checkNull(data, out);
        long outLen = 0;
        //创建对称密钥
        long secretHandler = SymmetricCrypto.generateSecretKey(algorithm, 0);
        // A new native key is built for each stream from the stored algorithm code, key bytes and
        // IV, separate from the lite handles.
        if (key != null) {
            SymmetricCrypto.setCipherSecretKey(secretHandler, key, key.length);
        }
        if (iv != null) {
            SymmetricCrypto.setCipherIv(secretHandler, iv, iv.length);
        }
        SymmetricCrypto.encryptInit(secretHandler);

        if (data != null && out != null) {
            // Input is read 1024 bytes at a time into an output buffer twice that size, so an
            // update that emits more than it consumed still fits.
            int bufferSize = 1024;
            byte[] bufferdata = new byte[bufferSize];
            byte[] bufferOut = new byte[bufferSize * 2];
            long tempLen = 0;
            try {
                //是否读完，读完跳出循环
                int streamEnd = data.read(bufferdata);
                //是，加密并且最后输出数据的长度
                while (streamEnd > 0) {
                    // Each chunk's output is written to out and added to the total; the loop stops
                    // when read returns -1 at end of stream.
                    tempLen = SymmetricCrypto.encryptUpdate(secretHandler,
                            bufferOut, bufferOut.length, bufferdata, streamEnd);
                    out.write(bufferOut, 0, (int) tempLen);
                    outLen += tempLen;
                    streamEnd = data.read(bufferdata);
                }
                //最后的加密处理
                tempLen = SymmetricCrypto.encryptFinal(secretHandler, bufferOut,
                        bufferOut.length);
                // The final call's output is written only when the library returns a positive
                // length.
                if (0 < tempLen) {
                    outLen += tempLen;
                    out.write(bufferOut, 0, (int) tempLen);
                }
                out.flush();
            } catch (IOException e) {
                // An IOException from either stream is rewrapped with only its message, and the
                // finally block destroys the per-call key either way.
                throw new InvalidParameterException(e.getMessage());
            } finally {

                //销毁密钥
                SymmetricCrypto.destroySecretKey(secretHandler);
            }
        }
        // Total number of bytes written to out.
        return outLen;
    }

    @Override
    public long decrypt(InputStream data, OutputStream out)
            throws UninitializedException {

        //判断单个句柄是否错误
        Examiner.checkHandler(decryptKeyHandler);
        Examiner.checkNull(data, out);
        long outLen = 0;
        //创建对称密钥
        long secretHandler = SymmetricCrypto.generateSecretKey(algorithm, 0);
        if (key != null) {
            SymmetricCrypto.setCipherSecretKey(secretHandler, key, key.length);
        }
        if (iv != null) {
            SymmetricCrypto.setCipherIv(secretHandler, iv, iv.length);
        }
        SymmetricCrypto.decryptInit(secretHandler);
        if (data != null && out != null) {
            int bufferSize = 1024;
            byte[] bufferdata = new byte[bufferSize];
            byte[] bufferOut = new byte[bufferSize * 2];
            long tempLen = 0;
            try {
                int streamEnd = data.read(bufferdata);
                while (streamEnd > 0) {
                    tempLen = SymmetricCrypto.decryptUpdate(secretHandler,
                            bufferOut, bufferOut.length, bufferdata, streamEnd);
                    out.write(bufferOut, 0, (int) tempLen);
                    outLen += tempLen;
                    streamEnd = data.read(bufferdata);
                }
                // 2048 equals bufferOut.length (1024 * 2), the same limit that encrypt passes.
                tempLen = SymmetricCrypto.decryptFinal(secretHandler, bufferOut, 2048);
                if (0 < tempLen) {
                    outLen += tempLen;
                    out.write(bufferOut, 0, (int) tempLen);
                }
                out.flush();
            } catch (IOException e) {
                throw new InvalidParameterException(e.getMessage());
            } finally {
                //销毁密钥
                SymmetricCrypto.destroySecretKey(secretHandler);
            }
        }
        return outLen;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void finalize() throws Throwable {

        //销毁加密密钥资源
        if (encryptKeyHandler != 0) {
            // Only the two lite handles are released here; each stream call has already destroyed
            // its own key.
            LORLEROLib.getInstance().GMCryptDestroyLiteSymKey(encryptKeyHandler);
        }

        //销毁解密密钥资源
        if (decryptKeyHandler != 0) {

            LORLEROLib.getInstance().GMCryptDestroyLiteSymKey(decryptKeyHandler);
        }

        super.finalize();
    }

    /**
     * 以下方法未实现
     *
     * @param opmode
     * @param key
     * @param random
     */
    @Override
    public void init(int opmode, Key key, SecureRandom random) {

    }

    @Override
    public void init(int opmode, Key key, AlgorithmParameters parameter,
                     SecureRandom random) {
    }

    @Override
    public void init(int opmode, Key key, AlgorithmParameterSpec spec,
                     SecureRandom random) {
    }

    @Override
    public void setMode(String mode) {
        // A null mode is ignored and the previous mode, initially ecb, is kept.
        if (mode != null) {
            this.mode = mode;
        }
    }

    @Override
    public void setPadding(String padding) {
        // Null is ignored in the same way, keeping the previous padding.
        if (padding != null) {
            this.padding = padding;
        }

    }

    @Override
    public byte[] update(byte[] input, int inOffset, int inLen) {
        return new byte[0];
    }

    @Override
    public int update(byte[] input, int inOffset, int inLen, byte[] out,
                      int outOffset) {
        return 0;
    }

    @Override
    public int getOutputSize(int inputLen) {
        return 0;
    }

    @Override
    public byte[] getIV() {
        return new byte[0];
    }

    @Override
    public AlgorithmParameters getParameters() {
        return null;
    }

    @Override
    public byte[] doFinal() {
        return new byte[0];
    }

    @Override
    public byte[] doFinal(byte[] input) {
        return new byte[0];
    }

    @Override
    public byte[] doFinal(byte[] input, int inOffset, int inLen) {
        return new byte[0];
    }

    @Override
    public int doFinal(byte[] input, int inOffset, int inLen, byte[] output,
                       int outOffset) {
        return 0;
    }

    @Override
    public int getBlockSize() {
        return 0;
    }

}
