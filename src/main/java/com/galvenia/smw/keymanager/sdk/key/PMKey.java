/*
 * Wraps a native key object, held as a long handle in KeyObjectHandle, and forwards each operation
 * to a static KeyManager call whose return value 1 means success. Most methods print the native
 * code and throw a PMException that carries it. A few getters (getID, getStartTime, getEndTime,
 * getKeyDataObject, getKeyUsage, getValidDays, getCertificateData) return a fallback value
 * instead. The handle is filled by create, reached through the PMEngine/PMKeyData constructor, or
 * adopted through setKeyObjectHandle; destroy or finalize hand it back to PMKeyDestroy and reset
 * it to 0. isSM2 and isSM9 re-read the key-type attribute on every call, and CSR generation and
 * public-context lookup branch on them.
 */
package com.galvenia.smw.keymanager.sdk.key;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.OctString;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.PMKEYUSAGE_TYPE;
import com.galvenia.smw.keymanager.PMKEY_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.device.PMDevice;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.keydata.PMKeyData;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

import java.security.Key;

/**
 * The java.security.Key methods return null for the algorithm and format and an empty encoding, so
 * key material is reached only through the native handle and its attributes.
 */
public class PMKey implements Key {

	/**
	 * A value of 0 means no native object is held; finalize relies on this to skip the release.
	 */
	protected long KeyObjectHandle = 0;

	/**
	 * Sets the buffer capacity for the ByteArrayTools-based attribute reads. It is a per-instance
	 * mutable field, so changing it resizes the buffers for later reads on that instance only.
	 */
	public int MAX_ATTRIBUTE_LENGTH = 8192;

	/**
	 * Returns an instance with no native object (handle 0), to be filled later by create or
	 * setKeyObjectHandle. SM2 and SM2 threshold map to PMSm2Key, and any other type yields
	 * PMSm9Key.
	 */
	public static PMKey create(PMKEYTYPE keyType) {
		if (keyType == PMKEYTYPE.PMKEYTYPE_SM2 || keyType == PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD) {
			return new PMSm2Key();
		}
		
		if (keyType == PMKEYTYPE.PMKEYTYPE_SM9_FULL 
				|| keyType == PMKEYTYPE.PMKEYTYPE_SM9_THRESHOLD
				|| keyType == PMKEYTYPE.PMKEYTYPE_SM9_THRESHOLD
				|| keyType == PMKEYTYPE.PMKEYTYPE_SM9_IBBE
				|| keyType == PMKEYTYPE.PMKEYTYPE_SM9_MASTER)
		{
			return new PMSm9Key();
		}
		return new PMSm9Key();
	}

	/**
	 * The native return code is not checked, so a failed read leaves lResult at 0, and that 0 is
	 * what gets passed to swigToEnum.
	 */
	public static PMKEYTYPE getKeyType(long KeyObjectHandle) {
		long[] lResult = { 0 };
		int[] iLength = { 1 };
		KeyManager.PMKeyGetAttributeLong(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_KEYTYPE, lResult, iLength);
		return PMKEYTYPE.swigToEnum((int) lResult[0]);
	}

	public PMKEYTYPE getKeyType() {
		return getKeyType(KeyObjectHandle);
	}

	/**
	 * Any native result other than 1 is reported as PMKEYUSAGE_TYPE_UNKNOWN rather than thrown.
	 */
	public PMKEYUSAGE_TYPE getKeyUsage() {
		long[] lResult = { 0 };
		int[] iLength = new int[1];
		if (KeyManager.PMKeyGetAttributeLong(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_KEYUSAGE, lResult,
				iLength) != 1)
			return PMKEYUSAGE_TYPE.PMKEYUSAGE_TYPE_UNKNOWN;
		return PMKEYUSAGE_TYPE.swigToEnum((int) lResult[0]);
	}

	public PMKey() {
	}

	/**
	 * The native object is created at construction time, so a failure surfaces as a PMException
	 * from the constructor.
	 */
	public PMKey(PMEngine engine, PMKeyData keydata) throws PMException {
		create(engine, keydata);
	}


	/**
	 * Passes both native handles together with the flag, so ownerEckey must be non-null and
	 * already created.
	 */
	public void bindSecret(PMKey ownerEckey, int iFlag) throws PMException {
		int lRet;
		long lKeyHandle = this.getKeyObjectHandle();
		long lNewSeckey = ownerEckey.getKeyObjectHandle();
		lRet = KeyManager.PMKeyBindSecret(lKeyHandle, lNewSeckey, iFlag);
		if (lRet != 1) {
			System.out.println("BindSecret failed " + lRet);
			throw new PMException(lRet);
		}
	}

	public void create(PMEngine engine, PMKeyData keydata) throws PMException {
		int lRet;

		long[] lKeyHandle = new long[1];

		// The native call writes the new handle into the one-element array. The field is assigned
		// only on success, so a failure leaves the previous handle in place.
		lRet = KeyManager.PMKeyCreate(lKeyHandle, engine.getEngineObject(), keydata.getKeyDataObjectHandle());
		if (lRet != 1) {
			System.out.println("pmKeyCreate failed " + lRet);
			throw new PMException(lRet);
		} else {
			KeyObjectHandle = lKeyHandle[0];
		}
	}

	public void destroy() {
		KeyManager.PMKeyDestroy(KeyObjectHandle);
		// Resetting to 0 stops finalize from passing the same handle to PMKeyDestroy a second
		// time.
		KeyObjectHandle = 0;
	}

	@Override
	protected void finalize() throws Throwable {
		if (this.KeyObjectHandle != 0) {
			KeyManager.PMKeyDestroy(KeyObjectHandle);
			KeyObjectHandle = 0;
		}
		super.finalize();
	}

	/**
	 * Only SM2 and SM2-threshold keys are accepted; other types throw before any native call is
	 * made.
	 */
	public String generateCSR(String pSubject, int flag) throws PMException {
		int lRet;
		byte[] pCsrBuf = new byte[2 * 1024];

		PMKEYTYPE keytype = getKeyType();
		if (keytype != PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD && keytype != PMKEYTYPE.PMKEYTYPE_SM2)
			throw new PMException(KeyManager.PM_ERROR_UNSUPPORT_KEYTYPE);
		lRet = KeyManager.PMKeyGenerateCSR(this.KeyObjectHandle, pSubject, pCsrBuf, flag);
		if (lRet != 1) {
			System.out.println("pmKeyGenerateCSR failed " + lRet);
			throw new PMException(lRet);
		}
		// The CSR is decoded with the platform charset. trim drops characters up to U+0020, which
		// removes the unused zero bytes of the 2048-byte buffer.
		return new String(pCsrBuf).trim();
	}

	@Override
	public String getAlgorithm() {
		return null;
	}

	/**
	 * Callers such as getPrvKeyCtx pass null for the length array and read only lAttr[0].
	 */
	public void getAttributeLong(PMKEY_ATTR_TYPE iAttrType, long[] lAttr, int iLength[]) throws PMException {

		int lRet = KeyManager.PMKeyGetAttributeLong(KeyObjectHandle, iAttrType, lAttr, iLength);
		if (lRet != 1) {
			System.out.println("pmUnityServiceGetAbility failed " + lRet);
			throw new PMException(lRet);
		}
	}

	public void getAttributePtr(PMKEY_ATTR_TYPE iAttrType, long[] lAttr, int iLength[]) throws PMException {

		int lRet = KeyManager.PMKeyGetAttributePtr(KeyObjectHandle, iAttrType, lAttr, iLength);
		if (lRet != 1) {
			System.out.println("pmUnityServiceGetAbility failed " + lRet);
			throw new PMException(lRet);
		}
	}

	/**
	 * Reads into a buffer of MAX_ATTRIBUTE_LENGTH bytes and returns it as text.
	 */
	public String getAttributeString(PMKEY_ATTR_TYPE iAttrType) throws PMException {
		int lRet;
		ByteArrayTools buffer = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		lRet = KeyManager.PMKeyGetAttributeString(KeyObjectHandle, iAttrType, buffer.m_Data,
				buffer.m_Length);
		if (lRet != 1) {
			System.out.println("pmKeyGetAttributeString failed " + lRet);
			throw new PMException(lRet);
		}
		return buffer.toString();
	}

	/**
	 * The caller supplies the buffer and the one-element length array; callers use pValLen[0] to
	 * cut the decoded string.
	 */
	public void getAttributeString(PMKEY_ATTR_TYPE iAttrType, byte[] pAttrVal, int[] pValLen) throws PMException {
		int lRet;
		lRet = KeyManager.PMKeyGetAttributeString(KeyObjectHandle, iAttrType, pAttrVal, pValLen);
		if (lRet != 1) {
			System.out.println("pmKeyGetAttributeString failed " + lRet);
			throw new PMException(lRet);
		}
	}

	public String getBindIndex() throws PMException {
		return this.getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_BINDINDEX);
	}

	/**
	 * Falls back to a subject built from the ID when the read fails or returns an empty string.
	 * For example, ID "abc" gives "/cn=abc/".
	 */
	public String getCSRSubject(boolean isEcsKey) {
		ByteArrayTools buffer = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		String Subject = "";
		try {
			getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_CERTSUBJECT, buffer.m_Data, buffer.m_Length);
			Subject = buffer.toString();
		} catch (PMException e) {
			e.printStackTrace();
		}

		if (Subject.length() == 0) {
			Subject = "/cn=" + getID();
			Subject = Subject + "/";
		}
		return Subject;
	}

	/**
	 * Read failures are swallowed and reported as an empty string.
	 */
	public String getCertificateData() {
		ByteArrayTools buffer = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		try {
			getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_CERT, buffer.m_Data, buffer.m_Length);
		} catch (PMException e) {
			return "";
		}
		return buffer.toString();
	}

	public long getCommonPubKeyCtx() throws PMException {
		// Only the types that isSM9 accepts pass this check; all others throw an
		// unsupported-key-type error.
		if (this.isSM9()) {
			long[] allResult = { 0 };
			this.getAttributeLong(PMKEY_ATTR_TYPE.PMKEY_ATTR_COMMONOBJECT, allResult, null);
			return allResult[0];
		} else {
			throw new PMException(KeyManager.PM_ERROR_UNSUPPORT_KEYTYPE);
		}
	}

	/**
	 * Returns the first keyIndexLen[0] bytes of a 128-byte buffer, decoded with the platform
	 * charset.
	 */
	public String getCoopKeyIndex() throws PMException {
		byte[] pbuf = new byte[128];
		int[] keyIndexLen = new int[1];
		this.getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_KEYINDEX, pbuf, keyIndexLen);
		return new String(pbuf, 0, keyIndexLen[0]);
	}

	/**
	 * Fails both when the native call fails and when it succeeds but yields a zero handle;
	 * otherwise it wraps the handle in a PMDevice.
	 */
	public PMDevice getDeviceObject() throws PMException {
		long[] allResult = { 0 };
		int[] len = new int[1];
		int lRet = KeyManager.PMKeyGetAttributeLong(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_DEVICEOBJECT, allResult,
				len);
		if (lRet != 1 || allResult[0] == 0) {
			// success without a device handle is reported as "no device"
			int err = lRet == 1 ? -72 : lRet;
			throw new PMException(err);
		}
		return new PMDevice(allResult[0]);
	}

	@Override
	public byte[] getEncoded() {
		return new byte[0];
	}

	/**
	 * Returns 0 when the read fails, so a failure cannot be told apart from a stored value of 0.
	 */
	public long getEndTime() {
		long[] lResult = { 0 };
		int[] iLength = new int[1];
		if (KeyManager.PMKeyGetAttributeLong(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_ENDTIME, lResult,
				iLength) == 1)
			return lResult[0];
		else
			return 0;
	}

	@Override
	public String getFormat() {
		return null;
	}

	/**
	 * Returns null when the read fails; otherwise it decodes the first iID[0] bytes of a 512-byte
	 * buffer.
	 */
	public String getID() {
		byte[] pID = new byte[512];
		int[] iID = new int[1];
		if (KeyManager.PMKeyGetAttributeString(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_BASICID, pID,
				iID) == 1)
			return new String(pID, 0, iID[0]);
		else
			return null;
	}

	/**
	 * Requests only the bound flag; the other two outputs are passed as null. getIsLoaded and
	 * getIsSaved follow the same pattern.
	 */
	public boolean getIsBinded() throws PMException {
		int[] bBinded = new int[1];
		getStatus(null, bBinded, null);
		return bBinded[0] == 1;
	}

	public boolean getIsLoaded() throws PMException {
		int[] bLoaded = new int[1];
		getStatus(bLoaded, null, null);
		return bLoaded[0] == 1;
	}

	public boolean getIsSaved() throws PMException {
		int[] bSaved = new int[1];
		getStatus(null, null, bSaved);
		return bSaved[0] == 1;
	}

	public long getKeyDataObject() {
		long[] lResult = { 0 };
		int[] iLength = new int[1];
		if (KeyManager.PMKeyGetAttributeLong(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_KEYDATAOBJECT, lResult,
				iLength) == 1)
			return lResult[0];
		else
			return 0;
	}

	/**
	 * Returns the raw handle without touching its reference count.
	 */
	public long getKeyObjectHandle() {
		return KeyObjectHandle;
	}

	public long getPrvKeyCtx() throws PMException {
		long[] allResult = { 0 };
		this.getAttributeLong(PMKEY_ATTR_TYPE.PMKEY_ATTR_PRIVATEOBJECT, allResult, null);
		return allResult[0];
	}

	/**
	 * SM9 keys return the common object from getCommonPubKeyCtx; every other type returns the
	 * public object attribute.
	 */
	public long getPubKeyCtx() throws PMException {
		if (isSM9()) {
			return getCommonPubKeyCtx();
		}
		long[] allResult = { 0 };
		this.getAttributeLong(PMKEY_ATTR_TYPE.PMKEY_ATTR_PUBLICOBJECT, allResult, null);
		return allResult[0];
	}

	/**
	 * Reads up to MAX_ATTRIBUTE_LENGTH bytes of public key data and returns them through copyNew.
	 */
	public byte[] getPubKeyData() throws PMException {
		ByteArrayTools oRet = new ByteArrayTools(MAX_ATTRIBUTE_LENGTH);
		this.getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_PUBLICDATA, oRet.m_Data, oRet.m_Length);
		return oRet.copyNew();
	}

	public String getServerURL() throws PMException {
		return this.getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_SERVERURL);
	}

	public String getSm9Domain() throws PMException {
		byte[] pDomain = new byte[128];
		int[] iLength = new int[1];
		this.getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_SM9DOMAIN, pDomain, iLength);
		return new String(pDomain, 0, iLength[0]);
	}

	/**
	 * Uses a 2048-byte buffer and decodes the first iLength[0] bytes.
	 */
	public String getSm9ParamterData() throws PMException {
		byte[] pParam = new byte[2 * 1024];
		int[] iLength = new int[1];
		this.getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_PARAMETERDATA, pParam, iLength);
		return new String(pParam, 0, iLength[0]);
	}
	
	public long getSm9Version() throws PMException {
		long[] version = new long[1];
		int[] iLength = new int[1];
		this.getAttributeLong(PMKEY_ATTR_TYPE.PMKEY_ATTR_SM9VERSION, version ,iLength);
		return version[0];
	}

	public long getStartTime() {
		long[] lResult = { 0 };
		int[] iLength = new int[1];
		if (KeyManager.PMKeyGetAttributeLong(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_STARTTIME, lResult,
				iLength) == 1)
			return lResult[0];
		else
			return 0;
	}

	/**
	 * Any of the three output arrays may be null, as the getIs* helpers pass it, and only non-null
	 * ones are requested.
	 */
	public void getStatus(int[] pbIsLoaded, int[] pbIsBinded, int[] pbIsSaved) throws PMException {

		int lRet = KeyManager.PMKeyGetStatus(KeyObjectHandle, pbIsLoaded, pbIsBinded, pbIsSaved);
		if (lRet != 1) {
			System.out.println("pmKeyGetStatus failed " + lRet);
			throw new PMException(lRet);
		}
	}

	public String getUserAttribute() throws PMException {
		byte[] pbuf = new byte[2 * 1024];
		int[] iLength = new int[1];
		this.getAttributeString(PMKEY_ATTR_TYPE.PMKEY_ATTR_USERATTRIBUTE, pbuf, iLength);
		return new String(pbuf, 0, iLength[0]);
	}

	public void getUserDefine(String pName, OctString oRet) throws PMException {
		int lRet;
		lRet = KeyManager.PMKeyGetUserDefine(KeyObjectHandle, pName, oRet);
		if (lRet != 1) {
			System.out.println("pmKeySetUserDefine failed " + lRet);
			throw new PMException(lRet);
		}
	}

	/**
	 * Starts from -1 and does not throw on failure. It returns whatever the native call left in
	 * iDays[0], which stays -1 if nothing was written.
	 */
	public int getValidDays() {
		int[] iDays = { -1 };
		int lRet = KeyManager.PMKeyGetValidDays(KeyObjectHandle, iDays);
		if (lRet != 1) {
			System.out.println("PMKeyGetValidDays failed " + lRet);
		}
		return iDays[0];
	}

	/**
	 * Also counts the ECS and callback SM2 variants, even though create maps only SM2 and SM2
	 * threshold to PMSm2Key.
	 */
	public boolean isSM2() {
		PMKEYTYPE kt = this.getKeyType();
		switch (kt) {
		case PMKEYTYPE_SM2:
		case PMKEYTYPE_SM2_THRESHOLD:
		case PMKEYTYPE_ECS_SM2:
		case PMKEYTYPE_SM2_CALLBACK:
		case PMKEYTYPE_ECS_SM2_THRESHOLD:
			return true;
		default:
			return false;
		}
	}

	/**
	 * SM9_IBBE and SM9_MASTER are not in this list, so getCommonPubKeyCtx rejects them even though
	 * create builds PMSm9Key for them.
	 */
	public boolean isSM9() {
		PMKEYTYPE kt = this.getKeyType();
		switch (kt) {
		case PMKEYTYPE_SM9_FULL:
		case PMKEYTYPE_SM9_THRESHOLD:
		case PMKEYTYPE_SM9_SK:
		case PMKEYTYPE_SM9_SK_THRESHOLD:
			return true;
		default:
			return false;
		}
	}

	public void load(String pass, int type) throws PMException {
		// The password is encoded with the platform charset, and the length sent is the byte
		// count, not the character count.
		int lRet = KeyManager.PMKeyLoad(KeyObjectHandle, pass.getBytes(), pass.getBytes().length, type);
		if (lRet != 1) {
			System.out.println("pmKeyLoad failed " + lRet);
			throw new PMException(lRet);
		}
	}


	public void loadBindSecret(long lBsiKEY, int flag) throws PMException {
		int lRet = KeyManager.PMKeyLoadBindSecret(KeyObjectHandle, lBsiKEY, flag);
		if (lRet != 1) {
			System.out.println("pmKeyLoadBindSecret failed " + lRet);
			throw new PMException(lRet);
		}
	}

	public void modifyPassword(String pwdOld, String pwdNew) throws PMException {
		// Both passwords are sent as platform-charset bytes with their byte lengths.
		int lRet = KeyManager.PMKeyModifyPassword(KeyObjectHandle, pwdOld.getBytes(), pwdOld.getBytes().length,
				pwdNew.getBytes(), pwdNew.getBytes().length);
		if (lRet != 1) {
			System.out.println("pmKeyModifyPassword failed " + lRet);
			throw new PMException(lRet);
		}
	}

	public void setAttribute(PMKEY_ATTR_TYPE iAttrType, long lAttr, long iLength) throws PMException {
		int lRet = KeyManager.PMKeySetAttribute(KeyObjectHandle, iAttrType, lAttr, iLength);
		if (lRet != 1) {
			System.out.println("pmKeySetAttribute failed " + lRet);
			throw new PMException(lRet);
		}
	}

	/**
	 * Adopts an existing native handle and raises its reference count, so this wrapper holds its
	 * own reference that destroy or finalize later pass to PMKeyDestroy.
	 */
	public void setKeyObjectHandle(long keyObjectHandle) {
		KeyObjectHandle = keyObjectHandle;
		KeyManager.PMIncreaseRef(KeyObjectHandle);
	}

	public void setServerURL(String url) {
		// Sends url.length() (a character count) as the length, and ignores the native result, so
		// a failure here is not reported.
		KeyManager.PMKeySetAttributeString(KeyObjectHandle, PMKEY_ATTR_TYPE.PMKEY_ATTR_SERVERURL, url, url.length());
	}

	public void setUserDefine(String keyName, String keyValue) throws PMException {
		int lRet = KeyManager.PMKeySetUserDefine(KeyObjectHandle, keyName, keyValue);
		if (lRet != 1) {
			System.out.println("pmKeySetUserDefine failed " + lRet);
			throw new PMException(lRet);
		}
	}

	/**
	 * The index is sent as bytes with their count in indexLen, along with newseckey's handle and flag.
	 */
	public void unBind(String pIndex, PMKey newseckey, int flag) throws PMException {
		int lRet;
		byte[] indexBytes = pIndex.getBytes();
		int[] indexLen = { indexBytes.length };
		lRet = KeyManager.PMKeyUnBind(KeyObjectHandle, indexBytes, indexLen,
				newseckey.getKeyObjectHandle(), flag);
		if (lRet != 1) {
			System.out.println("pmKeyUnBind failed " + lRet);
			throw new PMException(lRet);
		}
	}

	public void unload() throws PMException {
		int lRet = KeyManager.PMKeyUnload(KeyObjectHandle);
		if (lRet != 1) {
			System.out.println("pmKeyUnload failed " + lRet);
			throw new PMException(lRet);
		}
	}

	/**
	 * iDataSize is passed exactly as given and is not derived from pCertData.length.
	 */
	public void updateCertificate(byte[] pCertData, long iDataSize, int flag) throws PMException {
		int lRet = KeyManager.PMKeyUpdateCertificate(KeyObjectHandle, pCertData, iDataSize, flag);
		if (lRet != 1) {
			System.out.println("pmKeyUpdateCertificate failed " + lRet);
			throw new PMException(lRet);
		}
	}
}
