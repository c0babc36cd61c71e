/*
 * Wraps SM2 private and public key handles from the native library for decryption, encryption,
 * signing and verification. The constructor creates a library context and either adopts handles
 * already held in the KeyPair or builds them from the key bytes. The crypto methods then read
 * those handles. Signing hashes the input with LorleroMessageDigest and signs the hash with the
 * private key, and verifying hashes the same way and checks the signature with the public key.
 * finalize releases the keys and then the context.
 */
package com.galvenia.smw.algorithm;

import com.lorlero.LORLEROLib;
import com.lorlero.LorleroException;

import java.io.InputStream;
import java.security.InvalidParameterException;

class Sm2Utils {
    /**
     * libCtx and the two key handles below are native handles where 0 means not created; finalize
     * releases each one that is non-zero.
     */
    long libCtx = 0;
    private long prvKeyObject = 0;
    private long pubKeyObject = 0;

    long getLibCtx() {
        return libCtx;
    }

    long getPrvKeyObject() {
        return prvKeyObject;
    }

    long getPubKeyObject() {
        return pubKeyObject;
    }

    void setLibCtx(long libCtx) {
        this.libCtx = libCtx;
    }

    void setPrvKeyObject(long prvKeyObject) {
        this.prvKeyObject = prvKeyObject;
    }

    void setPubKeyObject(long pubKeyObject) {
        this.pubKeyObject = pubKeyObject;
    }

    protected Sm2Utils(KeyPair pair) {
        init(pair);
    }

    private void init(KeyPair pair) {
        try {
            libCtx = LORLEROLib.getInstance().createLibCtx();
            // A positive handle in the pair takes precedence over raw key bytes; with neither, the
            // handle stays 0.
            if (pair.getPrvKeyObject() > 0) {
                //传入的已是私钥句柄
                prvKeyObject = pair.getPrvKeyObject();
            } else {
                if (pair.getPriKeyLength() > 0) {
                    // Builds the private key from memory with the pair's password, inside the
                    // context created above; the public key below is built without a context.
                    prvKeyObject = LORLEROLib.getInstance()
                            .createSM2PrvKeyObjectFromMem(libCtx, pair.getPriKey(), pair.getPriKeyLength(),
                                    pair.getPrvKeyPassword(), 65536);
                }
            }
            if (pair.getPubKeyObject() > 0) {
                pubKeyObject = pair.getPubKeyObject();
            } else {
                if (pair.getPubKeyLength() > 0) {
                    pubKeyObject = LORLEROLib.getInstance()
                            .createSM2PubKeyObjectFromMem(pair.getPubKey(), pair.getPubKeyLength(), 65536);
                }
            }

        } catch (LorleroException e) {
            // A library failure is only printed, so construction still completes and any handle
            // not yet created stays 0.
            e.printStackTrace();
        }
    }

    /**
     * 私钥解密
     *
     * @param cryptData 待解密数据
     */
    protected byte[] decrypt(byte[] cryptData) {
        try {
            // Any library failure surfaces as an InvalidParameterException with no message or
            // cause.
            return LORLEROLib.getInstance().cryptImportData(prvKeyObject, cryptData);
        } catch (LorleroException e) {
            throw new InvalidParameterException();
        }
    }

    /**
     * 公钥加密
     *
     * @param data 待加密数据
     */
    protected byte[] encrypt(byte[] data) {
        try {
            return LORLEROLib.getInstance().cryptExportDataEx(pubKeyObject, data);
        } catch (LorleroException e) {
            throw new InvalidParameterException();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Handles adopted from the KeyPair are destroyed here too, so this object owns them once
        // constructed.
        if (prvKeyObject != 0) {
            LORLEROLib.getInstance().DestroyPrvKeyObject(prvKeyObject);
        }
        if (pubKeyObject != 0) {
            LORLEROLib.getInstance().destroyPubKeyObject(pubKeyObject);
        }
        // The context is released last, after the keys built in it.
        if (libCtx != 0) {
            LORLEROLib.getInstance().DestroyLibCtx(libCtx);
        }
        super.finalize();
    }

    /**
     * SM2签名数据
     *
     * @param files 待签名文件
     */
    protected byte[] sign(InputStream files) {
        try {
            // A library error is printed and the method returns null instead of throwing.
            LorleroMessageDigest messageDigest = new LorleroMessageDigest();
            messageDigest.update(files);
            byte[] hash = messageDigest.digest();
            return LORLEROLib.getInstance().cryptSignData(prvKeyObject, hash);
        } catch (LorleroException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * SM2签名数据
     *
     * @param data 待签名数据
     */
    protected byte[] sign(byte[] data) {
        try {
            LorleroMessageDigest messageDigest = new LorleroMessageDigest();

            // A null data array fails here with a NullPointerException, which the catch below does
            // not handle.
            messageDigest.update(data, 0, data.length);
            byte[] hash = messageDigest.digest();
            return LORLEROLib.getInstance().cryptSignData(prvKeyObject, hash);
        } catch (LorleroException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * SM2验签
     *
     * @param signature 待验签名数据
     * @param files     源文件
     */
    protected boolean verify(byte[] signature, InputStream files) {
        LorleroMessageDigest messageDigest = new LorleroMessageDigest();
        messageDigest.update(files);
        byte[] hash = messageDigest.digest();
        // Only a library result of exactly 1 counts as a valid signature; every other value yields
        // false.
        return 1 == LORLEROLib.getInstance().cryptVerifySignDataEx2(pubKeyObject, signature, hash);
    }

    /**
     * SM2验签
     *
     * @param signature 待验签名数据
     * @param data      源数据
     */
    protected boolean verify(byte[] signature, byte[] data) {
        LorleroMessageDigest messageDigest = new LorleroMessageDigest();
        // Null data is hashed as empty input instead of failing, unlike sign(byte[]).
        if (data != null) {
            messageDigest.update(data, 0, data.length);
        }
        byte[] hash = messageDigest.digest();
        return 1 == LORLEROLib.getInstance().cryptVerifySignDataEx2(pubKeyObject, signature, hash);
    }
}
