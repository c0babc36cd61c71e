/*
 * Drives SM9 mail signing, encryption, decryption and verification through a native mail context
 * bound to an engine and a certificate key name. The constructor creates that context, and each
 * operation passes its handle to KeyManager, working either on in-memory strings or on named
 * files. The sending calls throw PMException on a non-1 return. The receiving calls do not throw
 * on native failure; they report success, the error code, and the recipient and signer lists in an
 * SM9DecapData. destroy or finalize releases the handle.
 */
package com.galvenia.smw.keymanager.sdk.cipher;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMEMAIL_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMEMAIL_FORMAT_TYPE;
import com.galvenia.smw.keymanager.PMEMAIL_OPERATION_TYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.keydata.SM9DecapData;
import com.galvenia.smw.keymanager.sdk.keydata.SM9KeyInfo;

/**
 * SM9邮件操作
 */
public class PMEmailCipher {
    /**
     * Both margins are public and mutable, and calcEncryptEmailLength reads them on every call, so
     * changing one affects all later size estimates.
     */
    public static int IncreaseCount = 4096;//在明文大小的基础上增加4K的空间
    public static int ZDMIncreaseCount = 10240;//在明文的基础上增加10K的空间

    private long EmailCipherObjectHandle = 0;

    public PMEmailCipher(PMEngine pmEngine, String certKeyName) throws PMException {
        create(pmEngine, certKeyName);
    }

    /**
     * Estimates the output capacity as three times the plaintext size plus a fixed margin; for
     * example, 1000 bytes gives 7096, or 13240 for the ZDM format.
     */
    public static int calcEncryptEmailLength(PMEMAIL_FORMAT_TYPE format, int srcLength) {
        int add = IncreaseCount;
        if (format == PMEMAIL_FORMAT_TYPE.PMEMAIL_FORMAT_ZDM)
            add = ZDMIncreaseCount;
        return srcLength * 3 + add;
    }

    private void create(PMEngine pmEngine, String certKeyName) throws PMException {
        long[] pEmailCipherObject = new long[1];
        // Creation binds the context to the engine's object and to certKeyName; a non-1 result is
        // thrown as PMException.
        int retVal = KeyManager.PMEmailCipherCreate(pEmailCipherObject, pmEngine.getEngineObject(), certKeyName);
        if (retVal != 1) {
            System.out.println("PMEmailCipherCreate failed " + retVal);
            throw new PMException(retVal);
        }
        EmailCipherObjectHandle = pEmailCipherObject[0];
    }

    /**
     * 收信解密验签：对给定的邮件进行解密验证；
     *
     * @param strData MIME数据
     * @return 返回操作结果
     */
    public SM9DecapData decryptVerifyData(String strData) {
        SM9DecapData decap = new SM9DecapData();
        byte[] recipientIDList = new byte[1024];
        byte[] signatureList = new byte[1024];
        // The MIME text is encoded with the platform default charset. Output capacity is that byte
        // length plus 1024, and outDataLen[0] is replaced with the decrypted length.
        byte[] data = strData.getBytes();
        int[] outDataLen = {data.length + 1024};
        byte[] outData = new byte[outDataLen[0]];
        int retVal = KeyManager.PMEmailCipherDecryptVerifyData(EmailCipherObjectHandle, data, data.length, outData,
                outDataLen, recipientIDList, signatureList);
        // Success is recorded as retVal == 1 and the raw code is kept. No exception is thrown, so
        // callers must check decap.result.
        decap.result = retVal == 1;
        decap.errorCode = retVal;
        // The fixed 1024-byte lists are decoded as strings and trimmed before SM9KeyInfo parses
        // them, so trailing zero bytes do not reach the parser.
        decap.recpList = SM9KeyInfo.ConvertListToBean(new String(recipientIDList).trim());
        decap.signerList = SM9KeyInfo.ConvertListToBean(new String(signatureList).trim());
        decap.strData = new String(outData, 0, outDataLen[0]);
        return decap;
    }

    /**
     * 收信解密验签：对给定的邮件进行解密验证；
     *
     * @param inData  数据或者文件的名称
     * @param outName 返回MIME或者文件的名称
     * @return 返回操作结果
     */
    public SM9DecapData decryptVerifyFile(String inData, String outName) {
        SM9DecapData decap = new SM9DecapData();

        byte[] recipientIDList = new byte[1024];
        byte[] signatureList = new byte[1024];
        // inData and outName are passed as names, with length 0 and a null length holder. The
        // output goes to outName, so decap.strData is left unset here.
        int retVal = KeyManager.PMEmailCipherDecryptVerify(EmailCipherObjectHandle, inData, 0, outName,
                null, recipientIDList, signatureList);
        decap.result = retVal == 1;
        decap.errorCode = retVal;
        decap.recpList = SM9KeyInfo.ConvertListToBean(new String(recipientIDList).trim());
        decap.signerList = SM9KeyInfo.ConvertListToBean(new String(signatureList).trim());
        return decap;
    }

    /**
     * 销毁SM9邮件操作对象
     */
    public void destroy() {
        KeyManager.PMEmailCipherDestroy(EmailCipherObjectHandle);
        EmailCipherObjectHandle = 0;
    }

    /**
     * 发信：对邮件进行签名加密，返回密文；
     *
     * @param opType           操作类型
     * @param format           格式类型
     * @param receiverKeyList  接受者密钥列表分隔符列表
     * @param senderKeyHandle  发送者密钥对象
     * @param strData          发送的数据
     * @return 返回密文
     */
    public String encryptSignData(PMEMAIL_OPERATION_TYPE opType, PMEMAIL_FORMAT_TYPE format, long receiverKeyList, long senderKeyHandle,
                                  String strData) throws PMException {
        // The result string is built from the first outDataLen[0] bytes with the default charset,
        // which is the same encoding used for the input.
        byte[] data = strData.getBytes();
        int outLen = calcEncryptEmailLength(format, data.length);
        int[] outDataLen = {outLen};
        byte[] out = new byte[outLen];
        int retVal = KeyManager.PMEmailCipherEncryptSignData(EmailCipherObjectHandle, opType, format, receiverKeyList, senderKeyHandle,
                data, data.length, out, outDataLen);
        if (retVal != 1) {
            System.out.println("pmEmailCipherEncryptSign failed " + retVal);
            throw new PMException(retVal);
        }
        return new String(out, 0, outDataLen[0]);
    }

    /**
     * 发信：对邮件进行签名加密，输出到文件中；
     *
     * @param opType           操作类型
     * @param format           格式类型
     * @param receiverKeyList  接收者密钥列表分隔符列表
     * @param senderKeyHandle  发送者密钥对象
     * @param Data             发送的文件
     * @param outData          输出的文件
     */
    public void encryptSignFile(PMEMAIL_OPERATION_TYPE opType, PMEMAIL_FORMAT_TYPE format, long receiverKeyList, long senderKeyHandle,
                                String Data, String outData) throws PMException {
        // File variant: Data and outData name the input and the output, and are passed with length
        // 0 and no length holder.
        int retVal = KeyManager.PMEmailCipherEncryptSign(EmailCipherObjectHandle, opType, format, receiverKeyList, senderKeyHandle,
                Data, 0, outData, null);
        if (retVal != 1) {
            System.out.println("pmEmailCipherEncryptSign failed " + retVal);
            throw new PMException(retVal);
        }
    }


    @Override
    protected void finalize() throws Throwable {
        if (EmailCipherObjectHandle != 0) {
            KeyManager.PMEmailCipherDestroy(EmailCipherObjectHandle);
            EmailCipherObjectHandle = 0;
        }

        super.finalize();
    }

    /**
     * 设置整数属性
     *
     * @param attrType 属性类型
     * @param value    属性值
     * @param valueLen 属性值长度
     */
    public void setAttributeLong(PMEMAIL_ATTR_TYPE attrType, long value, long valueLen) throws PMException {
        int retVal = KeyManager.PMEmailCipherSetAttributeLong(EmailCipherObjectHandle, attrType, value, valueLen);
        if (retVal != 1) {
            System.out.println("pmEmailCipherSetAttributeLong failed " + retVal);
            throw new PMException(retVal);
        }
    }

    /**
     * 设置字符属性
     *
     * @param attrType        属性类型
     * @param pAttrValue      属性值
     * @param attrValueLength 属性值的长度
     */
    public void setAttributeString(PMEMAIL_ATTR_TYPE attrType, String pAttrValue, long attrValueLength) throws PMException {
        int retVal = KeyManager.PMEmailCipherSetAttributeString(EmailCipherObjectHandle, attrType, pAttrValue, attrValueLength);
        if (retVal != 1) {
            System.out.println("pmEmailCipherSetAttributeString failed " + retVal);
            throw new PMException(retVal);
        }
    }
}
