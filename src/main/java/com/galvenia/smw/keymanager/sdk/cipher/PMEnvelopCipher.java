/*
 * Wraps a native envelope cipher object, reached through KeyManager calls and named by a long
 * handle. The constructor creates the handle, and destroy or finalize releases it. Streaming use
 * runs initSM9Encrypt or initDecrypt first, then any number of update calls, then doFinal, all on
 * that same handle. The attribute getters and setters read or write values on the handle between
 * these steps. The static SM9P7Encrypt and SM9P7Decrypt methods do one-shot work without a handle.
 * Most wrappers treat a native return of 1 as success and print and throw any other code as a
 * PMException.
 */
package com.galvenia.smw.keymanager.sdk.cipher;

import com.galvenia.smw.keymanager.ENVELOP_ATTR_TYPE;
import com.galvenia.smw.keymanager.ENVELOP_TYPE;
import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.keydata.SM9DecapData;
import com.galvenia.smw.keymanager.sdk.keydata.SM9KeyInfo;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PMEnvelopCipher
{
	/**
	 * Native object handle: 0 means none. Only a successful create sets it, and destroy and
	 * finalize clear it.
	 */
	private long				EnvelopCipherObjectHandle	= 0L;
	/**
	 * Used here only by getMinLength to size a worst-case envelope output.
	 */
	private static int	MAX_UPDATE_LENGTH					= 4 * 1024;

	/**
	 * Allocates the native object at once, so each instance holds a native resource until destroy
	 * or finalize runs.
	 */
	public PMEnvelopCipher(PMEngine engine) throws PMException {
		create(engine);
	}

	/**
	 * 解密信封
	 * 
	 * @param engine
	 *          enGine
	 * @param in
	 *          in
	 * @param pwd
	 *          pwd
	 * @return SM9DecapData 含有recplist,sig
	 */
	public static SM9DecapData SM9P7Decrypt(PMEngine engine, byte[] in, byte[] pwd) {
		// The output buffer is sized to the input length, and its array and length fields go to
		// the native call as the output space.
		ByteArrayTools outData = new ByteArrayTools(in.length);
		ByteArrayTools outRecpListArray = new ByteArrayTools(SM9DecapData.MAX_RECPLIST_LENGTH);
		ByteArrayTools outSignerListArray = new ByteArrayTools(SM9DecapData.MAX_SIGNATURE_LENGTH);

		int ret = KeyManager.PMEnvelopSM9P7Decrypt(engine.getEngineObject(), in, in.length, outData.m_Data, outData.m_Length, pwd, pwd.length,
		    outRecpListArray.m_Data, outSignerListArray.m_Data);
		// The result is built whatever ret is: errorCode keeps the raw code, and result is true
		// only for 1. Each list string is made from its whole fixed-size buffer rather than a
		// returned length, using the platform default charset.
		SM9DecapData decapData = new SM9DecapData();
		decapData.errorCode = ret;
		decapData.result = (ret == 1);
		decapData.recpList = SM9KeyInfo.ConvertListToBean(new String(outRecpListArray.m_Data));
		decapData.signerList = SM9KeyInfo.ConvertListToBean(new String(outSignerListArray.m_Data));
		decapData.strData = outData.toString();
		return decapData;

	}

	/**
	 * Unlike the overload above, this one writes into caller buffers and throws instead of
	 * returning a status object.
	 */
	public static void SM9P7Decrypt(PMEngine engine, byte[] in, long inLen, byte[] out, int[] outLen, byte[] pwd, long pwdLen, byte[] outRecpList,
	    byte[] outSignerList) throws PMException {
		// A null input, a null length holder or an empty input is rejected with code -65 before
		// any native call.
		if (in == null || outLen == null) throw new PMException(-65);
		if (in.length == 0) throw new PMException(-65);

		int ret =
		    KeyManager.PMEnvelopSM9P7Decrypt(engine.getEngineObject(), in, inLen, out, outLen, pwd, pwdLen, outRecpList, outSignerList);
		if (ret != 1) {
			System.out.println("pmEnvelopSM9P7Decrypt failed " + ret);
			throw new PMException(ret);
		}
	}

	/**
	 * @brief: 加密或者签名，或者签名加密
	 * @param recplist
	 *          接收者
	 * @param pUser
	 *          签名者
	 * @param envelopType
	 *          envelop的类型。加密or签名or签名并加密
	 * @param cipherAlgId
	 *          加密算法的类型
	 * @param in
	 *          需要处理的数据
	 * @param inLen
	 *          in的长度
	 * @param out
	 *          处理后的数据
	 * @param outLen
	 *          out的长度
	 * @throws PMException
	 */
	public static void SM9P7Encrypt(String recplist, PMKey pUser, ENVELOP_TYPE envelopType, int cipherAlgId, byte[] in, long inLen, byte[] out,
	    int[] outLen) throws PMException {
		// Same guard as the decrypt overload: null in, null outLen or empty in gives -65.
		if (in == null || outLen == null) throw new PMException(-65);
		if (in.length == 0) throw new PMException(-65);

		// pUser supplies both its public and its private key context, so it must not be null.
		int ret = KeyManager.PMEnvelopSM9P7Encrypt(recplist, pUser.getPubKeyCtx(), pUser.getPrvKeyCtx(), envelopType, cipherAlgId, in, inLen,
		    out, outLen);
		if (ret != 1) {
			System.out.println("pmEnvelopSM9P7Encrypt failed " + ret);
			throw new PMException(ret);
		}
	}

	private void create(PMEngine engine) throws PMException {
		// One-element array used as an out-parameter that receives the new native handle.
		long[] handle = new long[1];
		int ret = KeyManager.PMEnvelopCipherCreate(handle, engine.getEngineObject());
		if (ret != 1) {
			System.out.println("PMEnvelopCipherCreate failed " + ret);
			throw new PMException(ret);
		}
		// The field is set only after success, so a failed create leaves the handle at 0.
		EnvelopCipherObjectHandle = handle[0];
	}

	/**
	 * Worst-case output size. For example, 2 recipients give 4096*2 + 500 + 256*2 = 9204 bytes.
	 */
	public static int getMinLength(int numRecipient) {
		return MAX_UPDATE_LENGTH * 2 + 500 + 256 * numRecipient;
	}

	public void destroy() {
		KeyManager.PMEnvelopCipherDestroy(EnvelopCipherObjectHandle);
		// Zeroing the handle keeps finalize from destroying the same native object again.
		EnvelopCipherObjectHandle = 0;
	}

	public void doFinal(int dataLen, InputStream inStream, OutputStream outStream) throws PMException {
		// The total data length is set before the stream check, so a call with null streams only
		// sets this attribute and returns.
		pmEnvelopCipherSetAttributeLong(ENVELOP_ATTR_TYPE.ENVELOP_ATTR_DATALEN, dataLen, 0);

		if (inStream == null || outStream == null) return;

		// Input is read in 1024-byte chunks into a 2048-byte output buffer, which leaves room for
		// output larger than each chunk.
		int MAX_SIZE = 1024;
		byte[] inBuf = new byte[MAX_SIZE];
		byte[] outBuf = new byte[MAX_SIZE * 2];
		int[] outLen = new int[] { MAX_SIZE * 2 };
		try {
			while (true) {
				int len = inStream.read(inBuf);
				if (len <= 0) {
					break;
				}
				// The native call overwrites outLen[0] with the bytes produced, so the capacity
				// must be restored before each chunk.
				outLen[0] = MAX_SIZE * 2;
				update(inBuf, 0, len, outBuf, 0, outLen);
				outStream.write(outBuf, 0, outLen[0]);
			}
			outLen[0] = MAX_SIZE * 2;
			// A final call with no input emits whatever output the native object still holds.
			doFinal(null, 0, 0, outBuf, 0, outLen);
			if (outLen[0] > 0) {
				outStream.write(outBuf, 0, outLen[0]);
			}
			outStream.flush();
		} catch (IOException e) {
			// Stream I/O failures come back as a PMException carrying only the message.
			throw new PMException(e.getMessage());
		}
	}

	/**
	 * outLen[0] goes in as the free space from outOffset and comes back as the number of bytes
	 * written, as the callers use it.
	 */
	public void doFinal(byte[] in, int offset, int len, byte[] out, int outOffset, int[] outLen) throws PMException {
		int ret = KeyManager.PMEnvelopCipherFinal(EnvelopCipherObjectHandle, in, offset, len, out, outOffset, outLen);
		if (ret != 1) {
			System.out.println("PMEnvelopCipherFinal failed " + ret);
			throw new PMException(ret);
		}
	}

	/**
	 * Releases the native object if destroy was never called.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (EnvelopCipherObjectHandle != 0) {
			KeyManager.PMEnvelopCipherDestroy(EnvelopCipherObjectHandle);
			EnvelopCipherObjectHandle = 0L;
		}
		super.finalize();
	}

	public void initDecrypt() throws PMException {
		int ret = KeyManager.PMEnvelopCipherInitDecrypt(EnvelopCipherObjectHandle);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherInitDecrypt failed " + ret);
			throw new PMException(ret);
		}
	}

	/**
	 * pubKeyCtx, prvKeyCtx, cipherAlgId and flag are handed to the native init unchanged.
	 * SM9Cipher passes 0 for prvKeyCtx in plain enveloping, and 0 for both cipherAlgId and flag.
	 */
	public void initSM9Encrypt(long pubKeyCtx, long prvKeyCtx, String recpList, ENVELOP_TYPE envelopType, int cipherAlgId, int flag)
	    throws PMException {
		int ret = KeyManager.PMEnvelopCipherInitSM9Encrypt(EnvelopCipherObjectHandle, pubKeyCtx, prvKeyCtx, recpList, envelopType,
		    cipherAlgId, flag);
		if (ret != 1) {
			System.out.println("PMEnvelopCipherInitSM9Encrypt failed " + ret);
			throw new PMException(ret);
		}
	}

	public void pmEnvelopCipherGetAttribute(ENVELOP_ATTR_TYPE attrType, long value, int[] valueLen) throws PMException {
		int ret = KeyManager.PMEnvelopCipherGetAttribute(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherGetAttribute failed " + ret);
			throw new PMException(ret);
		}
	}

	/**
	 * Calls the same native string getter as pmEnvelopCipherGetAttributeString, and differs only
	 * in the log text.
	 */
	public void pmEnvelopCipherGetAttributeByteArray(ENVELOP_ATTR_TYPE attrType, byte[] value, int[] valueLen)
	    throws PMException {
		int ret = KeyManager.PMEnvelopCipherGetAttributeString(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherGetAttributeByteArray failed " + ret);
			throw new PMException(ret);
		}
	}

	/**
	 * value[0] receives the attribute, and valueLen carries its length.
	 */
	public void pmEnvelopCipherGetAttributeLong(ENVELOP_ATTR_TYPE attrType, long[] value, int[] valueLen)
	    throws PMException {
		int ret =
		    KeyManager.PMEnvelopCipherGetAttributeLong(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherGetAttributeLong failed " + ret);
			throw new PMException(ret);
		}
	}

	public void pmEnvelopCipherGetAttributePtr(ENVELOP_ATTR_TYPE attrType, long[] value, int[] valueLen)
	    throws PMException {
		int ret = KeyManager.PMEnvelopCipherGetAttributePtr(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherGetAttributePtr failed " + ret);
			throw new PMException(ret);
		}
	}

	public void pmEnvelopCipherGetAttributeString(ENVELOP_ATTR_TYPE attrType, byte[] value, int[] valueLen)
	    throws PMException {
		int ret = KeyManager.PMEnvelopCipherGetAttributeString(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherGetAttributeString failed " + ret);
			throw new PMException(ret);
		}
	}

	/**
	 * Passes value as a single long, unlike the typed ByteArray, Long and String setters below.
	 */
	public void pmEnvelopCipherSetAttribute(ENVELOP_ATTR_TYPE attrType, long value, long valueLen) throws PMException {
		int ret = KeyManager.PMEnvelopCipherSetAttribute(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherSetAttribute failed " + ret);
			throw new PMException(ret);
		}
	}

	public void pmEnvelopCipherSetAttributeByteArray(ENVELOP_ATTR_TYPE attrType, byte[] value, long valueLen)
	    throws PMException {
		int ret = KeyManager.PMEnvelopCipherSetAttributeByteArray(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherSetAttributeByteArray failed " + ret);
			throw new PMException(ret);
		}
	}

	public void pmEnvelopCipherSetAttributeLong(ENVELOP_ATTR_TYPE attrType, long value, long valueLen) throws PMException {
		int ret = KeyManager.PMEnvelopCipherSetAttributeLong(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherSetAttributeLong failed " + ret);
			throw new PMException(ret);
		}
	}

	public void pmEnvelopCipherSetAttributeString(ENVELOP_ATTR_TYPE attrType, String value, long valueLen) throws PMException {
		int ret = KeyManager.PMEnvelopCipherSetAttributeString(EnvelopCipherObjectHandle, attrType, value, valueLen);
		if (ret != 1) {
			System.out.println("pmEnvelopCipherSetAttributeString failed " + ret);
			throw new PMException(ret);
		}
	}

	/**
	 * Offsets and lengths are longs here. outLen[0] holds the output capacity on entry, and
	 * callers read back the bytes produced.
	 */
	public void update(byte[] in, long inOffset, long inLen, byte[] out, long outOffset, int[] outLen) throws PMException {

		int ret = KeyManager.PMEnvelopCipherUpdate(EnvelopCipherObjectHandle, in, inOffset, inLen, out, outOffset, outLen);
		if (ret != 1) {
			System.out.println("PMEnvelopCipherUpdate failed " + ret);
			throw new PMException(ret);
		}

	}
}
