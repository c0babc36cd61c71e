/*
 * Creates USB key devices through the engine, using the interface and USB type codes from a
 * PMUSBTYPE, or adopts an existing native handle. On top of PMDevice it adds password
 * verification, password change and supervisor and user authentication checks. The int constants
 * are type codes that the getKeyNNNParam helpers pass to USBKeyType setters. Each helper returns a
 * preset vendor and product ID pair together with those codes. Native results follow the base
 * rule: 1 means success, and anything else is printed and thrown as PMException.
 */
package com.galvenia.smw.keymanager.sdk.device;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMDEVICE_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMDEVICE_USERTYPE;
import com.galvenia.smw.keymanager.PMUSBTYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class PMUSBDevice extends PMDevice {
    /**
     * Device type codes passed to setUSBType in the parameter helpers below.
     */
    public static final int OLYM_DEV_ZX32_HID = 1;
    public static final int OLYM_CCORE_UDISK = 16;

    public static final int OLYM_ACH512_817 = 29;
    public static final int OLYM_CCORE_HID = 25;
    public static final int OLYM_ACH512_HID = 26;
    public static final int OLYM_ACL16_816H_GMT = 32;

    /**
     * Interface type codes passed to setInterfaceType in the parameter helpers below.
     */
    public static final int GM_DEVICE_VIRT = 5;
    public static final int GM_DEVICE_SKF = 10;

    /**
     * 构造函数
     * 
     * @param hHandle
     */
    public PMUSBDevice(long hHandle) {
	super(hHandle);

    }

    /**
     * 初始化USB设备
     * 
     * @param oEngine
     *            引擎对象
     * @param eUSBType
     *            USB接口类型
     * @throws PMException
     */
    public PMUSBDevice(PMEngine oEngine, PMUSBTYPE eUSBType) throws PMException {
	// The implicit PMDevice() runs first and sets no handle, so the handle comes only from create;
	// this form passes an empty path.
	create(oEngine, eUSBType.getInterfaceType(), "", eUSBType.getUSBType());
    }

    /**
     * 初始化USB设备 <br>
     * 如果PMUSBDevice构造函数只有oEngine和eUSBType两个参数，那么文件名选项将被忽略<br>
     * 
     * @param oEngine
     *            引擎对象
     * @param eUSBType
     *            USB接口类型
     * @param szPath
     *            设备文件路径
     * @throws PMException
     */
    public PMUSBDevice(PMEngine oEngine, PMUSBTYPE eUSBType, String szPath) throws PMException {
	create(oEngine, eUSBType.getInterfaceType(), szPath, eUSBType.getUSBType());
    }

    /**
     * 创建USB设备
     * 
     * @param oEngine
     *            引擎对象
     * @param nInterfaceType
     *            USB接口类型
     * @param szPath
     *            设备文件路径
     * @param nUSBType
     *            设备类型
     * @throws PMException
     */
    public void create(PMEngine oEngine, int nInterfaceType, String szPath, int nUSBType) throws PMException {
	long[] pHandle = new long[1];
	pHandle[0] = 0;
	// The path and both type codes go to the native create unchanged. On success the new handle
	// replaces whatever DeviceObjectHandle held.
	int nRet = KeyManager.PMUSBDeviceCreate(oEngine.getEngineObject(), pHandle, nInterfaceType, szPath, nUSBType);
	if (1 != nRet) {
	    System.out.println("create failed " + nRet);
	    throw new PMException(nRet);
	}
	this.DeviceObjectHandle = pHandle[0];
    }

    @Override
    public long getDeviceHandle() throws PMException {
	return getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_DEVICEHANDLE);
    }

    @Override
    public String getDeviceLabel() throws PMException {
	return getAttributeString(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_DEVICELABEL);
    }

    @Override
    public String getDeviceSerial() throws PMException {
	return getAttributeString(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_SERIAL);
    }

    /**
     * 获取设备是否管理员认证通过
     * 
     * @return
     * @throws PMException
     */
    public boolean getIsAuthSupervisor() throws PMException {
	// Returns true only when the supervisor authentication attribute is exactly 1.
	return getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_AUTHENT_SUPERVISOR) == 1;
    }

    /**
     * 获取用户是否认证通过
     * 
     * @return
     * @throws PMException
     */
    public boolean getIsAuthUser() throws PMException {
	// Reads the same PMDEVICE_ATTR_AUTHENT_USER attribute as PMDevice.getUserAuth, with the same
	// exact-1 test.
	return getAttributeLong(PMDEVICE_ATTR_TYPE.PMDEVICE_ATTR_AUTHENT_USER) == 1;
    }

    /**
     * 获取USB Key600上的参数
     * 
     * @return
     */
    public USBKeyType getKey600Param() {
	// USBKeyType is an inner class, so it can only be created through a PMUSBDevice instance such
	// as this one.
	USBKeyType oUSBKey = new USBKeyType();
	oUSBKey.VID = "04B4";
	oUSBKey.PID = "4559";

	oUSBKey.setInterfaceType(5);
	oUSBKey.setUSBType(1);
	return oUSBKey;
    }

    /**
     * 获取USB Key800上的参数
     * 
     * @return
     */
    public USBKeyType getKey800Param() {
	// Uses the same VID and PID strings as getKey910Param; only the interface and USB type codes
	// tell the two apart.
	USBKeyType oUSBKey = new USBKeyType();
	oUSBKey.VID = "1000";
	oUSBKey.PID = "ABCD";

	oUSBKey.setInterfaceType(5);

	oUSBKey.setUSBType(OLYM_CCORE_HID);
	return oUSBKey;
    }

    /**
     * 获取USB Key816上的参数
     * 
     * @return
     */
    public USBKeyType getKey816Param() {
	// Shares the VID string and the SKF interface code with getKey817Param and differs in the PID
	// and the device type code.
	USBKeyType oUSBKey = new USBKeyType();
	oUSBKey.VID = "5676";
	oUSBKey.PID = "8160";

	oUSBKey.setInterfaceType(GM_DEVICE_SKF);
	oUSBKey.setUSBType(OLYM_ACL16_816H_GMT);
	return oUSBKey;
    }

    /**
     * 获取USB Key817上的参数
     * 
     * @return
     */
    public USBKeyType getKey817Param() {
	USBKeyType oUSBKey = new USBKeyType();
	oUSBKey.VID = "5676";
	oUSBKey.PID = "8170";

	oUSBKey.setInterfaceType(GM_DEVICE_SKF);

	oUSBKey.setUSBType(OLYM_ACH512_817);
	return oUSBKey;
    }

    /**
     * 获取USB Key910上的参数
     * 
     * @return
     */
    public USBKeyType getKey910Param() {
	USBKeyType oUSBKey = new USBKeyType();
	oUSBKey.VID = "1000";
	oUSBKey.PID = "ABCD";

	oUSBKey.setInterfaceType(GM_DEVICE_VIRT);

	oUSBKey.setUSBType(OLYM_ACH512_HID);
	return oUSBKey;
    }

    /**
     * 获取USB Key910U上的参数
     * 
     * @return
     */
    public USBKeyType getKey910UParam() {
	USBKeyType oUSBKey = new USBKeyType();
	// Pairs the virtual interface code with the OLYM_CCORE_UDISK device code, unlike
	// getKey910Param, which uses the HID code.
	oUSBKey.VID = "4559";
	oUSBKey.PID = "4E49";

	oUSBKey.setInterfaceType(GM_DEVICE_VIRT);
	oUSBKey.setUSBType(OLYM_CCORE_UDISK);

	return oUSBKey;
    }

    /**
     * 修改设备口令
     * 
     * @param oldPassword
     *            旧口令
     * @param newPassword
     *            新口令
     * @param SuccessCount
     *            返回成功修改的个数
     * @throws PMException
     */
    public void modifyPassword(String oldPassword, String newPassword, int[] SuccessCount) throws PMException {
	// getBytes() uses the platform default charset, and the lengths passed are byte counts, not
	// character counts; for example, a three-letter ASCII password gives 3.
	byte[] oldBytes = oldPassword.getBytes();
	long oldLength = oldBytes.length;
	byte[] newBytes = newPassword.getBytes();
	long newLength = newBytes.length;

	// SuccessCount is a caller-allocated array that the native call writes into.
	int nRet = KeyManager.PMDeviceModifyPassword(DeviceObjectHandle, oldBytes, oldLength, newBytes, newLength, SuccessCount);
	if (1 != nRet) {
	    System.out.println("pmDeviceModifyPassword failed " + nRet);
	    throw new PMException(nRet);
	}
    }

    /**
     * 验证设备口令
     * 
     * @param pUserType
     *            用户类型
     * @param pPasswordBuffer
     *            口令
     * @param pFailedCount
     *            返回失败次数
     * @param immediate
     *            验证方式标志
     * @throws PMException
     */
    public void verifyPassword(PMDEVICE_USERTYPE pUserType, byte[] pPasswordBuffer, int[] pFailedCount, int immediate) throws PMException {

	// The whole array is sent as the password, so any padding or trailing bytes in it are counted
	// in BufferLength.
	long BufferLength = pPasswordBuffer.length;
	// pFailedCount is an output slot the caller allocates, and immediate is forwarded unchanged.
	int nRet = KeyManager.PMDeviceVerifyPassword(DeviceObjectHandle, pUserType, pPasswordBuffer, BufferLength, pFailedCount, immediate);
	if (1 != nRet) {
	    System.out.println("PMDeviceVerifyPassword failed " + nRet);
	    throw new PMException(nRet);
	}

    }

    /**
     * 自定义的USBKEY类型
     */
    public class USBKeyType extends PMUSBTYPE {
	/**
	 * Vendor ID string set by each getKeyNNNParam helper; PID below holds the matching product ID.
	 */
	public String VID;
	public String PID;
	/**
	 * None of the helpers above assigns it, so it keeps Java's default of 0 unless a caller sets
	 * it.
	 */
	public int KeyTypeId;
    }
}
