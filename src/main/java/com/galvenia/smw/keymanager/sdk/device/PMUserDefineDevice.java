/*
 * Creates an application-defined device through the engine and opens it at once. Callers can then
 * push externally held SM9 key material into it as user-defined keys and register a data callback
 * on the native device. Each inserted item becomes a PMKeyData carrying identity, domain, version,
 * usage and parameter bytes. That data is wrapped in a PMKey and imported into this device.
 */
package com.galvenia.smw.keymanager.sdk.device;

import com.galvenia.smw.keymanager.CallbackInterface;
import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.KeyManagerJNI;
import com.galvenia.smw.keymanager.PMDEVICE_TYPE;
import com.galvenia.smw.keymanager.PMKEYDATA_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.PMKEYUSAGE_TYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.keydata.PMKeyData;

public class PMUserDefineDevice extends PMDevice {
    /**
     * 构造函数
     * 
     * @param hHandle
     */
    public PMUserDefineDevice(long hHandle) {
	super(hHandle);
    }

    public PMUserDefineDevice(PMEngine oEngine) throws PMException {
	super();

	long[] pHandle = new long[1];
	pHandle[0] = 0;
	int nRet = KeyManager.PMDeviceCreate(oEngine.getEngineObject(), pHandle, PMDEVICE_TYPE.PMDEVICE_TYPE_USERDEFINE);
	if (1 != nRet) {
	    System.out.println("pmFileDeviceCreate failed " + nRet);
	    throw new PMException(nRet);
	}
	this.DeviceObjectHandle = pHandle[0];

	// Opening straight after creation hands the caller a ready device. If open throws, the handle
	// is already stored, so finalize still destroys it.
	open();

    }

    /**
     * 插入外部的SM9密钥到自定义设备
     * 
     * @param szID
     *            主体名字
     * @param szDomain
     *            域名
     * @param nVersion
     *            版本号
     * @param bSign
     *            true签名，false加密
     * @param btParam
     *            参数
     * @throws PMException
     */
    public void insertExternSM9Data(String szID, String szDomain, int nVersion, boolean bSign, byte[] btParam) throws PMException {

	PMKeyData oKeyData = new PMKeyData((PMKEYTYPE.PMKEYTYPE_USERDEFINE));
	oKeyData.setID(szID);
	oKeyData.setSM9Domain(szDomain);
	oKeyData.setSM9Version(nVersion);
	PMKEYDATA_ATTR_TYPE eAttrType;
	PMKEYUSAGE_TYPE eAttrValue;
	// Both branches set the usage attribute; bSign only chooses signature or encryption as its
	// value.
	if (bSign) {
	    eAttrType = PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_USAGE;
	    eAttrValue = PMKEYUSAGE_TYPE.PMKEYUSAGE_TYPE_SIGNATURE;
	} else {
	    eAttrType = PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_USAGE;
	    eAttrValue = PMKEYUSAGE_TYPE.PMKEYUSAGE_TYPE_ENCRYPTION;
	}

	oKeyData.setAttributeLong(eAttrType, eAttrValue.swigValue(), 0L);
	// A null btParam fails here with a NullPointerException before anything reaches the device.
	oKeyData.setAttributeBytes(PMKEYDATA_ATTR_TYPE.PMKEYDATA_ATTR_PARAM, btParam, btParam.length);

	// The key is built with PMEngine.getInstance(), not the engine given to the constructor, which
	// this class does not keep.
	PMKey oKey = new PMKey(PMEngine.getInstance(), oKeyData);
	// Imported at key location 0 through the inherited importKey, which throws on any return other
	// than 1.
	importKey(oKey, 0);

    }

    /**
     * 设置用户数据回调
     * 
     * @param evtCB
     *            数据回调函数
     */
    public void setDataCallback(CallbackInterface evtCB) {
	// Calls KeyManagerJNI directly, unlike the other methods, with a fixed second argument of 1.
	// Nothing is checked or thrown here.
	KeyManagerJNI.PMDeviceSetDataCallback(DeviceObjectHandle, 1, evtCB);
    }
}
