/*
 * Wraps one native asymmetric-operation context held as a long handle. The constructor obtains the
 * handle from KeyManager, each setup or run call passes it back, and destroy or finalize releases
 * it. Every native call reports success as 1; any other value is printed and thrown as a
 * PMException carrying that code. A context is keyed with decryptInit, encryptInit,
 * encryptInitCert or encryptInitID, may be configured through the attribute setters, and is then
 * run with a doFinal overload.
 */
package com.galvenia.smw.keymanager.sdk.cipher;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMASYMCIPHER_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

/**
 * 非对称算法类（签名/验名/加密/解密/密钥封装/解封装/SM3摘要等功能)
 */
public class PMAsymCipher {

    /**
     * Throws PMException if the native context cannot be created, so a constructed object starts
     * with a live handle.
     */
    public PMAsymCipher() throws PMException {
        pmAsymCipherCreate();
    }

    private void pmAsymCipherCreate() throws PMException {
        // This one-element array is the out-parameter that receives the new handle.
        long[] pAsymCipherObject = new long[1];
        int retVal = KeyManager.PMAsymCipherCreate(pAsymCipherObject);
        if (retVal != 1) {
            System.out.println("pmDeviceManageCreate failed " + retVal);
            throw new PMException(retVal);
        }
        AsymCipherObjectHandle = pAsymCipherObject[0];
    }

    /**
     * 初始化解密密钥
     *
     * @param privateKeyHandle 密钥对象
     */
    public void decryptInit(long privateKeyHandle) throws PMException {
        int retVal = KeyManager.PMAsymCipherDecryptInit(AsymCipherObjectHandle, privateKeyHandle);
        if (retVal != 1) {
            System.out.println("pmAsymCipherDecryptInit failed " + retVal);
            throw new PMException(retVal);
        }
    }


    /**
     * 销毁非对称算法操作上下文对象
     */
    public void destroy() {
        // Resets the handle to 0 so that finalize skips a second release; calls made after this
        // pass 0 to the native layer.
        KeyManager.PMAsymCipherDestroy(AsymCipherObjectHandle);
        AsymCipherObjectHandle = 0;
    }

    /**
     * 执行非对称运算（加密/解密/签名/验名/密钥封装/解封装/SM3摘要），结果写入输出缓冲区
     *
     * @param data    输入数据缓冲区
     * @param inLen   输入数据大小
     * @param output  输出数据缓冲区
     * @param datalen 输入为输出缓冲区大小，输出为返回数据大小
     */
    public void doFinal(byte[] data, long inLen, byte[] output, int[] datalen) throws PMException {
        // datalen[0] goes in as the capacity of output and comes back as the number of bytes
        // written.
        int retVal = KeyManager.PMAsymCipherDoFinal(AsymCipherObjectHandle, data, inLen, output, datalen);
        if (retVal != 1) {
            System.out.println("pmAsymCipherDoFinal failed " + retVal);
            throw new PMException(retVal);
        }
    }

    public byte[] doFinal(byte[] data, long inLen) throws PMException {
        // Sizes the output at inLen + 256 bytes, so 100 input bytes allow 356. The buffer and its
        // length holder go to the native call as the out-parameter pair.
        ByteArrayTools outData = new ByteArrayTools((int) inLen + 256);
        int retVal = KeyManager.PMAsymCipherDoFinal(AsymCipherObjectHandle, data, inLen, outData.m_Data, outData.m_Length);
        if (retVal != 1) {
            System.out.println("pmAsymCipherDoFinal failed " + retVal);
            throw new PMException(retVal);
        }
        return outData.copyNew();
    }

    /**
     * 初始化加密密钥
     *
     * @param publicKeyHandle 密钥对象
     */
    public void encryptInit(long publicKeyHandle) throws PMException {
        int retVal = KeyManager.PMAsymCipherEncryptInit(AsymCipherObjectHandle, publicKeyHandle);
        if (retVal != 1) {
            System.out.println("pmAsymCipherEncryptInit failed " + retVal);
            throw new PMException(retVal);
        }
    }

    /**
     * 初始化加密证书
     *
     * @param x509CertHandle 加密证书
     */
    public void encryptInitCert(long x509CertHandle) throws PMException {
        int retVal = KeyManager.PMAsymCipherEncryptInitCert(AsymCipherObjectHandle, x509CertHandle);
        if (retVal != 1) {
            System.out.println("pmAsymCipherEncryptInitCert failed " + retVal);
            throw new PMException(retVal);
        }
    }

    /**
     * 初始化加密ID，包括公共加密密钥
     *
     * @param publicKeyHandle 公钥
     * @param id              ID
     * @param flag            附加参数
     */
    public void encryptInitID(long publicKeyHandle, String id, int flag) throws PMException {
        // The ID is encoded with the platform default charset, and its byte count is passed, not
        // its character count. flag is forwarded separately.
        int retVal = KeyManager.PMAsymCipherEncryptInitID(AsymCipherObjectHandle, publicKeyHandle, id.getBytes(), id.getBytes().length, flag);
        if (retVal != 1) {
            System.out.println("pmAsymCipherEncryptInitID failed " + retVal);
            throw new PMException(retVal);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the context only if destroy has not already set the handle to 0.
        if (AsymCipherObjectHandle != 0) {
            KeyManager.PMAsymCipherDestroy(AsymCipherObjectHandle);
            AsymCipherObjectHandle = 0;
        }

        super.finalize();
    }

    private long AsymCipherObjectHandle = 0;//非对称句柄

    /**
     * 设置压缩
     *
     * @param compress 压缩标志
     */
    public void setAsymCipherCompress(boolean compress) throws PMException {
        // The boolean is sent as 1 or 0, with a length argument of 0.
        int retVal = KeyManager.PMAsymCipherSetAttributeLong(AsymCipherObjectHandle, PMASYMCIPHER_ATTR_TYPE.PMASYMCIPHER_ATTR_COMPRESS, compress ? 1L : 0L, 0L);
        if (retVal != 1) {
            System.out.println("setAsymCipherCompress failed " + retVal);
            throw new PMException(retVal);
        }
    }

    /**
     * 设置属性
     *
     * @param attrType 属性类型
     * @param value    属性值
     * @param valueLen 属性值长度
     */
    public void setAttribute(PMASYMCIPHER_ATTR_TYPE attrType, long value, long valueLen) throws PMException {
        // value and valueLen are passed through unchanged, and how they are read depends on
        // attrType.
        int retVal = KeyManager.PMAsymCipherSetAttribute(AsymCipherObjectHandle, attrType, value, valueLen);
        if (retVal != 1) {
            System.out.println("pmAsymCipherSetAttribute failed " + retVal);
            throw new PMException(retVal);
        }
    }

    /**
     * 设置属性二进制数组
     *
     * @param attrType        属性类型
     * @param pAttrValue      属性值
     * @param attrValueLength 属性值长度
     */
    public void setAttributeByteArray(PMASYMCIPHER_ATTR_TYPE attrType, byte[] pAttrValue, long attrValueLength) throws PMException {
        // The length is passed separately from the array, so it is not taken from
        // pAttrValue.length.
        int retVal = KeyManager.PMAsymCipherSetAttributeByteArray(AsymCipherObjectHandle, attrType, pAttrValue, attrValueLength);
        if (retVal != 1) {
            System.out.println("pmAsymCipherSetAttributeByteArray failed " + retVal);
            throw new PMException(retVal);
        }
    }

    /**
     * 设置属性
     *
     * @param attrType        属性类型
     * @param pAttrValue      属性值
     * @param attrValueLength 属性值长度
     */
    public void setAttributeString(PMASYMCIPHER_ATTR_TYPE attrType, String pAttrValue, long attrValueLength) throws PMException {
        int retVal = KeyManager.PMAsymCipherSetAttributeString(AsymCipherObjectHandle, attrType, pAttrValue, attrValueLength);
        if (retVal != 1) {
            System.out.println("pmAsymCipherSetAttributeString failed " + retVal);
            throw new PMException(retVal);
        }
    }
}
