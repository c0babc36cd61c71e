/*
 * Connects a JCA-style Cipher to the native key manager. It runs either a single raw asymmetric
 * operation through pmAsymCipher or P7 processing that subclasses supply through doP7Final,
 * p7Encrypt and p7Update. Callers set the mode string with setMode and then call init, which
 * stores opmode and the key, fixes alg from that string and then runs the subclass's
 * three-argument init. The doFinal, encrypt and update paths branch on alg: raw mode goes to the
 * protected encrypt or decrypt chosen by opmode, and the other modes go to the abstract P7 hooks.
 * A P7 decrypt also records the signer and encryption lists, which getParameters then returns.
 */
package com.galvenia.smw.keymanager.sdk.cipher;

import com.galvenia.smw.algorithm.Cipher;
import com.galvenia.smw.algorithm.sdk.SMAlgorithmParameters;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * 非对称密码算法
 */
public abstract class AsymmetricCipher extends Cipher {
    /**
     * Set by the four-argument init from the supplied Key; a Key that is not a PMKey fails there
     * with a ClassCastException.
     */
    protected PMKey pmKey = null;
    protected PMAsymCipher pmAsymCipher;
    protected PMEnvelopCipher pmEnvelopCipher;
    protected int opmode = 1; // 1: 加密, 2: 解密
    /**
     * Only the P7 branch of decrypt assigns this, so getParameters returns null until such a
     * decrypt has run.
     */
    protected SMAlgorithmParameters smAlgorithmParameters;
    /**
     * Chosen from encryptMode each time init runs; the doFinal, encrypt and update paths all
     * branch on it.
     */
    protected ASYM_CIPHER_TYPE alg = ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW;
    /**
     * Read only by init, so a setMode call takes effect at the next init and not on an operation
     * that is already set up.
     */
    protected String encryptMode = "raw";

    /**
     * 非对称密码算法类型
     */
    public enum ASYM_CIPHER_TYPE {
        ASYM_CIPHER_RAW,
        ASYM_CIPHER_P7,
        ASYM_CIPHER_P7SIGN,
        ASYM_CIPHER_P7SIGNANDENVELOPED,
    }

    @Override
    public int decrypt(byte[] in, byte[] out) {
        // Decrypts the whole input and copies the result to the front of out, so out must be at
        // least as long as the plaintext.
        byte[] ret = decrypt(in, 0, in.length);
        System.arraycopy(ret, 0, out, 0, ret.length);
        return ret.length;
    }

    @Override
    public long decrypt(InputStream in, OutputStream out) {
        return 0;
    }


    /**
     * 非对称解密
     *
     * @param in    输入数据
     * @param inOff 输入数据偏移
     * @param len   输入数据长度
     * @return 返回结果缓冲区
     */
    protected byte[] decrypt(byte[] in, int inOff, int len) {
        // Raw path: copies the slice into a fresh array and passes an output buffer the same size
        // as the input. The native call rewrites outSize[0] with the real length, which then trims
        // the result.
        if (alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {
            try {
                // Null or empty input is raised as PMException(-65). Like every other native
                // failure, it is printed and rethrown as an InvalidParameterException.
                if (in == null || len == 0) {
                    throw new PMException(-65);
                }
                byte[] data = new byte[len];
                System.arraycopy(in, inOff, data, 0, len);
                int[] outSize = {len};
                byte[] outData = new byte[outSize[0]];
                pmAsymCipher.doFinal(data, len, outData, outSize);
                return Arrays.copyOfRange(outData, 0, outSize[0]);
            } catch (PMException e) {
                e.printStackTrace();
                throw new InvalidParameterException(e.toString());
            }
        } else {
            try {
                // P7 path: the native decrypt fills these fixed 1024-byte arrays with the signer
                // and encryption lists. They are then wrapped into smAlgorithmParameters for
                // getParameters.
                byte[] signerList = new byte[1024];
                byte[] encryList = new byte[1024];
                if (in == null || len <= 0 || len > in.length) {
                    throw new PMException(-65);
                }
                byte[] strData = new byte[len];
                int[] strDataLen = {len};
                PMEnvelopCipher.SM9P7Decrypt(PMEngine.getInstance(), in, len, strData, strDataLen, null, 0, encryList, signerList);
                smAlgorithmParameters = new SMAlgorithmParameters(signerList, encryList);//获取签名列表及加密列表
                // Clamps the reported length to 0..strData.length, so a larger report yields at
                // most len bytes rather than zero padding, and a negative one yields an empty
                // array. For example, len 200 with a report of 250 returns 200 bytes.
                int outLen = Math.max(0, Math.min(strDataLen[0], strData.length));
                return Arrays.copyOfRange(strData, 0, outLen);
            } catch (PMException e) {
                throw new InvalidParameterException(e.getMessage());
            }
        }
    }


    @Override
    public int doFinal(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws IllegalBlockSizeException {
        if (alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {
            byte[] ret = null;
            // opmode 1 encrypts and opmode 2 decrypts.
            if (opmode == 1) ret = encrypt(in, inOff, inLen);
            else if (opmode == 2) ret = decrypt(in, inOff, inLen);
            int len = ret.length;
            // Copies at most the room left after outOff and returns that count; for example, a
            // 100-byte result into a 64-byte out at outOff 8 copies and returns 56 bytes.
            if (len > out.length - outOff) len = out.length - outOff;
            System.arraycopy(ret, 0, out, outOff, len);
            return len;
        } else {
            return doP7Final(in, inOff, inLen, out, outOff);
        }
    }

    @Override
    public byte[] doFinal() throws IllegalBlockSizeException {
        if (alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW)
            throw new UnsupportedOperationException();
        // P7 modes pass a null input of length 0 to the subclass hook.
        return doP7Final(null, 0, 0);
    }

    @Override
    public byte[] doFinal(byte[] in) throws IllegalBlockSizeException {
        if (alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {
            byte[] ret = null;
            if (opmode == 1) ret = encrypt(in, 0, in.length);
            else if (opmode == 2) ret = decrypt(in, 0, in.length);
            return ret;
        } else {
            return doP7Final(in, 0, in.length);
        }
    }

    @Override
    public byte[] doFinal(byte[] in, int inOff, int inLen) throws IllegalBlockSizeException {
        if (alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {
            try {
                // Scratch buffer of inLen + 2048 bytes. In raw mode any exception is printed and
                // thrown on as an IllegalBlockSizeException.
                int[] outSize = {inLen + 2048};
                byte[] out = new byte[outSize[0]];
                // The returned count is what fitted into the scratch buffer, and copyOfRange trims
                // to it; for example, inLen 32 gives a 2080-byte buffer.
                outSize[0] = doFinal(in, inOff, inLen, out, 0);
                return Arrays.copyOfRange(out, 0, outSize[0]);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalBlockSizeException(e.getMessage());
            }
        } else {
            return doP7Final(in, inOff, inLen);
        }
    }

    /**
     * P7 finial
     *
     * @param in     源数据
     * @param inOff  源数据偏移
     * @param inLen  源数据长度
     * @param out    目标数据区
     * @param outOff 目标数据偏移
     * @return 返回目标数据大小
     */
    public abstract int doP7Final(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws IllegalBlockSizeException;

    /**
     * P7 finial
     *
     * @param in    源数据
     * @param inOff 源数据偏移
     * @param inLen 源数据长度
     * @return 返回目标数据
     */
    public abstract byte[] doP7Final(byte[] in, int inOff, int inLen) throws IllegalBlockSizeException;

    @Override
    public int encrypt(byte[] in, byte[] out) {
        if (alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {
            byte[] ret = encrypt(in, 0, in.length);
            int len = ret.length;
            // A raw result longer than out is cut to out.length, and the count actually copied is
            // returned.
            if (len > out.length) len = out.length;
            System.arraycopy(ret, 0, out, 0, len);
            return len;
        } else {
            return p7Encrypt(in, out);
        }
    }

    @Override
    public long encrypt(InputStream in, OutputStream out) {
        return 0;
    }

    /**
     * 非对称加密
     *
     * @param in    输入数据
     * @param inOff 输入数据偏移
     * @param len   输入数据长度
     * @return 返回结果缓冲区
     */
    protected byte[] encrypt(byte[] in, int inOff, int len) {
        try {
            if (in == null || len == 0) {
                throw new PMException(-65);
            }
            // Output capacity is the input length plus 256, so 32 input bytes get 288. The native
            // call replaces outSize[0] with the real ciphertext length.
            int[] outSize = {len + 256};
            byte[] outData = new byte[outSize[0]];
            byte[] data = new byte[len];
            System.arraycopy(in, inOff, data, 0, len);
            pmAsymCipher.doFinal(data, len, outData, outSize);
            return Arrays.copyOfRange(outData, 0, outSize[0]);
        } catch (PMException e) {
            e.printStackTrace();
            throw new InvalidParameterException(e.toString());
        }
    }

    /**
     * p7加密
     *
     * @param in  源数据
     * @param out 输出数据区
     * @return 返回输出数据大小
     */
    public abstract int p7Encrypt(byte[] in, byte[] out);

    @Override
    public int getBlockSize() {
        return 0;
    }

    @Override
    public byte[] getIV() {
        return new byte[0];
    }

    @Override
    public int getOutputSize(int len) {
        return 0;
    }

    @Override
    public AlgorithmParameters getParameters() {
        return smAlgorithmParameters;
    }

    @Override
    public void init(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidAlgorithmParameterException {
        // Both shorter overloads forward with a null spec, so the AlgorithmParameters argument is
        // not passed on.
        this.init(opmode, key, (AlgorithmParameterSpec) null, random);
    }

    @Override
    public void init(int opmode, Key key, SecureRandom random) throws InvalidAlgorithmParameterException {
        this.init(opmode, key, (AlgorithmParameterSpec) null, random);
    }

    /**
     * 初始化
     *
     * @param opmode 操作模式
     * @param key    密钥
     * @param spec   算法参数
     * @throws InvalidAlgorithmParameterException 异常
     */
    public abstract void init(int opmode, Key key, AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException;

    @Override
    public void init(int opmode, Key key, AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
        // opmode and pmKey are stored before the range check. alg is then matched
        // case-insensitively against encryptMode, and an unrecognised string leaves alg as it was.
        this.opmode = opmode;
        this.pmKey = (PMKey) key;
        if (opmode != 1 && opmode != 2)
            throw new InvalidParameterException("unsupport mode");
        if ("raw".equalsIgnoreCase(encryptMode))
            this.alg = ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW;
        else if ("p7".equalsIgnoreCase(encryptMode))
            this.alg = ASYM_CIPHER_TYPE.ASYM_CIPHER_P7;
        else if ("p7sign".equalsIgnoreCase(encryptMode))
            this.alg = ASYM_CIPHER_TYPE.ASYM_CIPHER_P7SIGN;
        else if ("p7signandenveloped".equalsIgnoreCase(encryptMode))
            this.alg = ASYM_CIPHER_TYPE.ASYM_CIPHER_P7SIGNANDENVELOPED;
        // The subclass's init runs last, so it sees the final opmode, pmKey and alg.
        init(opmode, key, spec);
    }

    @Override
    public boolean init(Key key) {
        throw new InvalidParameterException("unsupport method");
    }

    @Override
    public boolean init(Key key, AlgorithmParameterSpec spec) {
        throw new InvalidParameterException("unsupport method");
    }

    /**
     * 初始化信封密码算法
     */
    protected void initEnvelopCipher() {
        try {
            // A failure to get the engine or to build the envelope cipher is only printed, and
            // pmEnvelopCipher keeps its previous value.
            PMEngine pmEngine = PMEngine.getInstance();
            pmEnvelopCipher = new PMEnvelopCipher(pmEngine);
        } catch (PMException e) {
            e.printStackTrace();
        }
    }

    /**
     * p7 更新
     *
     * @param in     源数据
     * @param inOff  源数据偏移
     * @param inLen  源数据长度
     * @param out    目标数据区
     * @param outOff 目标数据偏移
     * @return 目标数据大小
     * @throws ShortBufferException 异常
     */
    public abstract int p7Update(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ShortBufferException;

    @Override
    public void setMode(String encryptMode) {
        // A null mode is ignored and the previous value is kept.
        if (encryptMode != null) this.encryptMode = encryptMode;
    }

    @Override
    public void setPadding(String arg0) {
    }


    @Override
    public int update(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ShortBufferException {
        // Raw mode has no streaming, so it is rejected together with null input and out-of-range
        // offsets. Writing the check as inLen > in.length - inOff avoids int overflow in the sum.
        if (in == null || inOff < 0 || inLen > in.length - inOff || inLen < 0
                || outOff < 0 || alg == ASYM_CIPHER_TYPE.ASYM_CIPHER_RAW) {
            throw new IllegalArgumentException("Bad arguments");
        }
        return p7Update(in, inOff, inLen, out, outOff);
    }

    protected byte[] update(byte[] in) {
        return null;
    }

    @Override
    public byte[] update(byte[] in, int inOff, int inLen) {
        if (in == null || inOff < 0 || inLen > in.length - inOff || inLen < 0) {
            throw new IllegalArgumentException("Bad arguments");
        }
        try {
            // Uses a scratch buffer of inLen + 2048 bytes. Any failure, including one from
            // p7Update, is printed and surfaces as IllegalArgumentException("Bad arguments").
            int[] outSize = {inLen + 2048};
            byte[] out = new byte[outSize[0]];
            outSize[0] = update(in, inOff, inLen, out, 0);
            return Arrays.copyOfRange(out, 0, outSize[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException("Bad arguments");
    }

    public int MAX_UPDATE_LENGTH = 4096; //最大更新块大小
}
