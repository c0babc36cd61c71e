/*
 * Base wrapper around a native key-storage device identified by DeviceObjectHandle. Subclasses
 * fill that handle when they create a device, and the long constructor adopts an existing one.
 * Each call is forwarded to KeyManager with that handle; a return of 1 means success, and any
 * other code is printed and thrown as a PMException. findKey differs and returns null instead of
 * throwing. The typed attribute getters build on the generic getAttributeLong and
 * getAttributeString. Listing keys counts the device's key pool and then fetches each item by
 * index; loadKeys fills that pool first. finalize hands any nonzero handle to PMDeviceDestroy.
 */
package com.galvenia.smw.keymanager.sdk.device;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMDEVICELOAD_TYPE;
import com.galvenia.smw.keymanager.PMDEVICE_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMDEVICE_STATE;
import com.galvenia.smw.keymanager.PMDEVICE_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.index.PMKeyIndex;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.utils.ByteArrayTools;

import java.util.ArrayList;

public class PMDevice {
    /**
     * Native device handle shared with subclasses, which assign it after their own create calls. A
     * value of 0 means no device, and finalize then does nothing.
     */
    protected long DeviceObjectHandle = 0;

    // 按最大属性长度1024字节申请资源，可根据需要修改此值
    public int MAX_ATTRIBUTE_LENGTH = 1024;

    /**
     * 构造函数
     */
    public PMDevice() {

    }

    /**
     * Adopts a handle created elsewhere and calls KeyManager.PMIncreaseRef on it. finalize later
     * passes this same handle to PMDeviceDestroy, just as it does for handles a subclass created
     * itself.
     */
    public PMDevice(long hHandle) {
	DeviceObjectHandle = hHandle;
	KeyManager.PMIncreaseRef(DeviceObjectHandle);
    }

    /**
     * 关闭设备对象
     * 
     * @throws PMException
     */
    public void close() throws PMException {
	// close leaves DeviceObjectHandle unchanged, so the handle is still passed to PMDeviceDestroy
	// in finalize afterwards.
	int nRet = KeyManager.PMDeviceClose(DeviceObjectHandle);
	if (1 != nRet) {
	    System.out.println("PMDeviceClose failed " + nRet);
	    throw new PMException(nRet);
	}
    }

    /**
     * 释放掉本地的所有资源
     */
    @Override
    protected void finalize() throws Throwable {
	// The reset to 0 keeps a repeated finalize from destroying the same native handle twice.
	if (DeviceObjectHandle != 0) {
	    KeyManager.PMDeviceDestroy(DeviceObjectHandle);
	    DeviceObjectHandle = 0;
	}
	super.finalize();
    }

    /**
     * 从设备中查找满足条件的密钥
     * 
     * @param oIndex
     *            索引值
     * @param eKeyUsage
     *            密钥用途， 参看PMKEYUSAGE_TYPE
     * @return 找到的密钥，未找到时为null
     */
    public PMKey findKey(PMKeyIndex oIndex, final int eKeyUsage) {
	PMKey oKey = null;
	long[] arrKeyHandle = new long[1];
	arrKeyHandle[0] = 0;
	// The lookup uses the native handle held by the index object, and the found key's handle is
	// read from slot 0.
	int nRet = KeyManager.PMDeviceFindKey(DeviceObjectHandle, arrKeyHandle, oIndex.getKeyIndexObjectHandle(), eKeyUsage);
	// Any return other than 1 yields null rather than an exception, so callers must check for
	// null.
	if (1 == nRet) {
	    // The wrapper subclass is chosen from the index's key type, not read from the found native
	    // key, and is then bound to the returned handle.
	    oKey = PMKey.create(oIndex.getKeyType());
	    oKey.setKeyObjectHandle(arrKeyHandle[0]);
	}
	return oKey;
    }

    /**
     * 获取设备属性——Long值
     * 
     * @param eAttrType
     *            设备属性枚举值
     * @return
     * @throws PMException
     */
    public long getAttributeLong(PMDEVICE_ATTR_TYPE eAttrType) throws PMException {

	long[] arrValue = new long[1];
	// null is passed for the length out-parameter, and only slot 0 of the value array is read
	// back.
	getAttributeLong(eAttrType, arrValue, null);
	return arrValue[0];

    }

    /**
     * 获取设备属性——Long值 <br>
     * 该接口在设备属性为Long值时使用，返回一个Long值。<br>
     * 
     * @param eAttrType
     *            设备属性枚举值
     * @param plValue
     *            Long类型缓冲区地址
     * @param pnLen
     *            Long类型缓冲区长度地址
     * @throws PMException
     */
    public void getAttributeLong(PMDEVICE_ATTR_TYPE eAttrType, long[] plValue, int[] pnLen) throws PMException {

	int nRet = KeyManager.PMDeviceGetAttributeLong(DeviceObjectHandle, eAttrType, plValue, pnLen);
	if (1 != nRet) {
	    System.out.println("pmDeviceGetAttributeLong failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 获取设备属性——指针（byte buffer)值<br>
     * 该接口在设备属性为byte buffer值时使用，返回指向缓存的指针<br>
     * 
     * @param eAttrType
     *            设备属性枚举值
     * @param pPtr
     *            byte buffer指针
     * @param pnLen
     *            byte buffer长度指针
     * @throws PMException
     */
    public void getAttributePtr(PMDEVICE_ATTR_TYPE eAttrType, long[] pPtr, int[] pnLen) throws PMException {
	int nRet = KeyManager.PMDeviceGetAttributePtr(DeviceObjectHandle, eAttrType, pPtr, pnLen);
	if (1 != nRet) {
	    System.out.println("pmDeviceGetAttributePtr failed " + nRet);
	    throw new PMException(nRet);
	}
    }

    /**
     * 获取设备属性——字符串值<br>
     * 该接口在设备属性为字符串值时使用，返回一个字符串。<br>
     * 
     * @param eAttrType
     *            设备属性枚举值
     * @return 属性字符串
     * @throws PMException
     */
    public String getAttributeString(PMDEVICE_ATTR_TYPE eAttrType) throws PMException {

	// The native call writes into tool.m_Data and tool.m_Length, and the returned string comes
	// from tool.toString().
	ByteArrayTools tool = new ByteArrayTools(this.MAX_ATTRIBUTE_LENGTH);

	getAttributeString(eAttrType, tool.m_Data, tool.m_Length);

	return tool.toString();

    }

    /**
     * 获取设备属性——字符串值<br>
     * 该接口在设备属性为字符串值时使用，返回一个字符串。<br>
     * 
     * @param eAttrType
     *            设备属性枚举值
     * @param bValue
     *            字符串缓冲区
     * @param pnLen
     *            字符串缓冲区长度地址
     * @throws PMException
     */
    public void getAttributeString(PMDEVICE_ATTR_TYPE eAttrType, byte[] bValue, int[] pnLen) throws PMException {

	int nRet = KeyManager.PMDeviceGetAttributeString(DeviceObjectHandle, eAttrType, bValue, pnLen);
	if (1 != nRet) {
	    System.out.println("pmDeviceGetAttributeString failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 获取设备句柄
     * 
     * @return 设备句柄
     * @throws PMException
     */
    public long getDeviceHandle() throws PMException {
	return getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_DEVICEHANDLE);
    }

    /**
     * 获取设备标签
     * 
     * @return 设备名称
     * @throws PMException
     */
    public String getDeviceLabel() throws PMException {
	return getAttributeString(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_DEVICELABEL);
    }

    /**
     * 获取设备对象句柄
     * 
     * @return 设备对象句柄
     */
    public long getDeviceObjectHandle() {
	return DeviceObjectHandle;
    }

    /**
     * 获取设备路径
     * 
     * @return 设备路径
     * @throws PMException
     */
    public String getDevicePath() throws PMException {
	return getAttributeString(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_PATH);
    }

    /**
     * 获取设备序列号
     * 
     * @return 设备序列号
     * @throws PMException
     */
    public String getDeviceSerial() throws PMException {
	return getAttributeString(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_SERIAL);
    }

    /**
     * 获取设备状态
     * 
     * @return 设备状态 参看 PMDEVICE_STATE
     * @throws PMException
     */
    public PMDEVICE_STATE getDeviceState() throws PMException {
	// The attribute arrives as a long and is narrowed to int before swigToEnum maps it to a
	// PMDEVICE_STATE constant.
	return PMDEVICE_STATE.swigToEnum((int) getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_DEVICESTATE));
    }

    /**
     * 获取设备类型
     * 
     * @return 设备类型 参看 PMDEVICE_TYPE
     * @throws PMException
     */
    public PMDEVICE_TYPE getDeviceType() throws PMException {
	// Uses the same long-to-int narrowing as getDeviceState, here mapped to a PMDEVICE_TYPE
	// constant.
	return PMDEVICE_TYPE.swigToEnum((int) getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_DEVICETYPE));
    }

    /**
     * 获取设备是否已打开
     * 
     * @return 是否已打开
     * @throws PMException
     */
    public boolean getIsOpened() throws PMException {
	// Returns true only for the exact value 1; 0 or any other value reads as not opened.
	return getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_OPENED) == 1;
    }

    /**
     * 获取设备内的密钥列表
     * 
     * @return
     * @throws PMException
     */
    public ArrayList<PMKey> getKeys() throws PMException {
	ArrayList<PMKey> alResult = new ArrayList<PMKey>();

	int[] pnCount = new int[1];
	// Counts the keys first. A failure here throws, while a count of 0 simply returns an empty
	// list.
	int nRet = KeyManager.PMDeviceGetKeysCount(DeviceObjectHandle, pnCount);
	if (1 != nRet) {
	    System.out.println("PMDeviceGetKeysCount failed " + nRet);
	    throw new PMException(nRet);
	}

	for (int index = 0; index < pnCount[0]; index++) {
	    long[] pHandle = new long[1];
	    nRet = KeyManager.PMDeviceGetKeysItem(DeviceObjectHandle, pHandle, index);
	    // Items whose fetch fails are skipped without error, so the list can be shorter than the
	    // count, for example 2 keys out of 3 if index 1 fails.
	    if (1 == nRet) {
		long nObjectHandle = pHandle[0];
		// The type is read from each native handle through PMKey.getKeyType, so every PMKey.create
		// call gets that key's own type.
		PMKey oKey = PMKey.create(PMKey.getKeyType(nObjectHandle));
		oKey.setKeyObjectHandle(nObjectHandle);
		alResult.add(oKey);
	    }

	}

	return alResult;
    }

    /**
     * 获取用户是否认证通过
     * 
     * @return
     * @throws PMException
     */
    public boolean getUserAuth() throws PMException {
	// Applies the same exact-1 test as getIsOpened, this time to the user authentication
	// attribute.
	return getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_AUTHENT_USER) == 1;
    }

    /**
     * 导入密钥到设备
     * 
     * @param oKey
     *            密钥
     * @param eKeyLocation
     *            密钥缓存位置，参看PMKEYLOCATION_TYPE
     * @throws PMException
     */
    public void importKey(PMKey oKey, final int eKeyLocation) throws PMException {

	// Only the key's native handle reaches the device; this method keeps no reference to the PMKey
	// wrapper.
	int nRet = KeyManager.PMDeviceImportKey(DeviceObjectHandle, oKey.getKeyObjectHandle(), eKeyLocation);
	if (1 != nRet) {
	    System.out.println("pmDeviceImportKey failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 加载设备内的密钥到内存池<br>
     * 在读取设备内的所有密钥前应该调用该函数<br>
     * 
     * @param eKeysLoadType
     *            密钥加载类型，参看PMDEVICELOAD_TYPE
     * @throws PMException
     */
    public void loadKeys(final PMDEVICELOAD_TYPE eKeysLoadType) throws PMException {

	int nRet = KeyManager.PMDeviceLoadKeys(DeviceObjectHandle, eKeysLoadType);
	if (1 != nRet) {
	    System.out.println("PMDeviceLoadKeys failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 打开设备对象
     * 
     * @throws PMException
     */
    public void open() throws PMException {

	// The second argument is always 0 here, so every open uses the same setting.
	int nRet = KeyManager.PMDeviceOpen(DeviceObjectHandle, 0);
	if (1 != nRet) {
	    System.out.println("pmDeviceOpen failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 从设备移除密钥
     * 
     * @param oKey
     *            密钥
     * @param eKeyLocation
     *            密钥缓存位置，参看PMKEYLOCATION_TYPE
     * @throws PMException
     */
    public void removeKey(PMKey oKey, final int eKeyLocation) throws PMException {

	int nRet = KeyManager.PMDeviceRemoveKey(DeviceObjectHandle, oKey.getKeyObjectHandle(), eKeyLocation);
	if (1 != nRet) {
	    System.out.println("pmDeviceRemoveKey failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 设置设备属性——Long值 <br>
     * 该接口在设备属性为Long值时使用，设置一个Long值。<br>
     * 
     * @param eAttrType
     *            设备属性枚举值
     * @param lValue
     *            Long类型缓冲区
     * @param lLength
     *            Long类型缓冲区
     * @throws PMException
     */
    public void setAttributeLong(PMDEVICE_ATTR_TYPE eAttrType, long lValue, long lLength) throws PMException {

	// lValue and lLength are forwarded unchanged, with no check on either here.
	int nRet = KeyManager.PMDeviceSetAttributeLong(DeviceObjectHandle, eAttrType, lValue, lLength);
	if (1 != nRet) {
	    System.out.println("pmDeviceSetAttributeLong failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 设置设备属性——字符串值<br>
     * 该接口在设备属性为字符串值时使用，设置一个字符串。<br>
     * 
     * @param eAttrType
     *            设备属性枚举值
     * @param szString
     *            字符串缓冲区
     * @param lValue
     *            Long类型缓冲区
     * @throws PMException
     */
    public void setAttributeString(PMDEVICE_ATTR_TYPE eAttrType, String szString, long lValue) throws PMException {

	int nRet = KeyManager.PMDeviceSetAttributeString(DeviceObjectHandle, eAttrType, szString, lValue);
	if (1 != nRet) {
	    System.out.println("pmDeviceSetAttributeString failed " + nRet);
	    throw new PMException(nRet);
	}
    }

    /**
     * 释放设备里的密钥
     * 
     * @param eKeysLoadType
     *            参照 PMDEVICELOAD_TYPE
     * @throws PMException
     */
    public void unLoadKeys(int eKeysLoadType) throws PMException {
	// Takes a raw int where loadKeys takes the PMDEVICELOAD_TYPE enum, so callers pass the enum's
	// numeric value.
	int nRet = KeyManager.PMDeviceUnLoadKeys(DeviceObjectHandle, eKeysLoadType);
	if (1 != nRet) {
	    System.out.println("PMDeviceUnLoadKeys failed " + nRet);
	    throw new PMException(nRet);
	}

    }

}
