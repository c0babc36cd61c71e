/*
 * Wraps a native device-manager handle obtained through KeyManager. The constructor or create gets
 * the handle from an engine. USB type filters, callbacks, attributes, enumeration, monitoring and
 * device creation then pass that handle to the matching native call. Each call whose status is
 * checked treats 1 as success; any other code is printed and thrown as a PMException carrying that
 * code. A typical order is create, addUSBType, enumDevice, then createDevice with an index below
 * the returned count. destroy or finalize releases the handle, and zeroing it stops the two from
 * releasing it twice.
 */
package com.galvenia.smw.keymanager.sdk.devicemanager;

import com.galvenia.smw.keymanager.CallbackInterface;
import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.KeyManagerEvent;
import com.galvenia.smw.keymanager.PMDEVICEMANAGE_ENUM_TYPE;
import com.galvenia.smw.keymanager.PMDEVMANAGE_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMUSBTYPE;
import com.galvenia.smw.keymanager.sdk.device.PMUSBDevice;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

/**
 * [设备管理类]<br/>
 * 
 */
public class PMDeviceManage {
    /**DeviceManage对象句柄**/
    private long DeviceManageObjectHandle = 0;

    /**
     * [创建一个pmDeviceManage对象]<br/>
     * @param engine engine对象
     * @param Monitor 为 true 时以 PMDEVICEMANAGE_ENUM_NONE 方式创建，否则枚举全部设备
     * @throws PMException
     */
    public PMDeviceManage(PMEngine engine, boolean Monitor) throws PMException {
        // The enum type is settled before create builds the native manager with it. If create
        // throws, the exception leaves the constructor, so no manager without a handle is
        // returned.
        PMDEVICEMANAGE_ENUM_TYPE enumType = PMDEVICEMANAGE_ENUM_TYPE.PMDEVICEMANAGE_ENUM_ALL;
        if (Monitor == true)
            enumType = PMDEVICEMANAGE_ENUM_TYPE.PMDEVICEMANAGE_ENUM_NONE;
        create(engine, enumType);
    }

    /**
     * [添加设备回调函数]<br/>
     * @param Callback 回调函数对象
     * @throws PMException
     */
    public void addCallback(CallbackInterface Callback) throws PMException {
        String ParamStr = "";
        // The Java callback is registered with KeyManagerEvent before native delivery is switched
        // on. If the native call then fails, the callback stays registered and PMException is
        // thrown.
        KeyManagerEvent.addDeviceCallback(Callback);
        // The true flag switches callbacks on for this handle, and the parameter string is empty;
        // removeCallback makes the same call with false.
        int rc = KeyManager.PMDeviceSetCallback(DeviceManageObjectHandle, true, ParamStr);
        if (rc != 1) {
            System.out.println("pmDeviceSetCallback failed " + rc);
            throw new PMException(rc);
        }
    }

    /**
     * [添加需要枚举的usb设备类型]<br/>
     * @param InterfaceId  USB 接口号，若为 0，则表示所有的 USB 接口
     * @param ProductID    PRODUCT ID，若为 0，则表示所有的 PRODUCT ID
     * @throws PMException
     */
    public void addUSBType(int InterfaceId, int ProductID) throws PMException {
        int ret;
        ret = KeyManager.PMDeviceManageAddUSBType(DeviceManageObjectHandle, InterfaceId, ProductID);
        if (ret != 1) {
            System.out.println("pmDeviceManageAddUSBType failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * [添加USB枚举类型]<br/>
     * @param usbtype   USB类型
     * @throws PMException
     */
    public void addUSBType(PMUSBTYPE usbtype) throws PMException {
        // Passes the type's interface value as InterfaceId and its USB type value as ProductID, so
        // the zero-means-all rules of the int overload apply.
        addUSBType(usbtype.getInterfaceType(), usbtype.getUSBType());
    }

    /**
     * [创建devicemanage对象]<br/>
     * @param engine            engine对象
     * @param devicemanage_type devicemanage_type对象
     * @throws PMException
     */
    public void create(PMEngine engine, PMDEVICEMANAGE_ENUM_TYPE devicemanage_type) throws PMException {
        // One-element array used as the out-parameter that the native call fills with the new
        // manager handle.
        long[] handle = new long[1];
        int ret;
        ret = KeyManager.PMDeviceManageCreate(engine.getEngineObject(), handle, devicemanage_type);
        if (ret != 1) {
            System.out.println("pmDeviceManageCreate failed " + ret);
            throw new PMException(ret);
        }
        // The handle is stored only after a status of 1, so a failed call leaves any previous
        // handle in place.
        this.DeviceManageObjectHandle = handle[0];
    }

    /**
     * [根据给出的设备序号创建usb设备对象]<br/>
     * @param deviceid 索引号，从0开始
     * @param mode     打开模式
     * @return 返回设备对象
     * @throws PMException
     */
    public PMUSBDevice createDevice(int deviceid, int mode) throws PMException {
        int ret;
        long[] deviceHandle = new long[1];
        // deviceid is the 0-based position among the devices counted by enumDevice; mode is passed
        // through unchanged.
        ret = KeyManager.PMDeviceManageCreateDevice(DeviceManageObjectHandle, deviceid, deviceHandle, mode);
        if (ret != 1) {
            System.out.println("pmDeviceManageCreateDevice failed " + ret);
            throw new PMException(ret);
        }
        // The new PMUSBDevice wraps the raw device handle, and this manager keeps no reference to
        // it.
        return new PMUSBDevice(deviceHandle[0]);
    }

    /**
     * [销毁devicemanage对象]<br/>
     */
    public void destroy() {
        // The native destroy runs even if the handle is already 0; setting it to 0 afterwards
        // makes finalize skip a second release.
        KeyManager.PMDeviceManageDestroy(DeviceManageObjectHandle);
        DeviceManageObjectHandle = 0;
    }

    /**
     * [枚举usb设备]<br/>
     * @return 返回PMUSB设备总数
     * @throws PMException
     */
    public int enumDevice() throws PMException {
        int ret;
        int[] DeviceCount = new int[1];
        // The native call writes the device count into DeviceCount[0], which is returned only when
        // the status is 1.
        ret = KeyManager.PMDeviceManageEnumDevice(DeviceManageObjectHandle, DeviceCount);
        if (ret != 1) {
            System.out.println("pmDeviceManageEnumDevice failed " + ret);
            throw new PMException(ret);
        }
        return DeviceCount[0];
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the handle only if destroy was never called.
        if (DeviceManageObjectHandle != 0) {
            KeyManager.PMDeviceManageDestroy(DeviceManageObjectHandle);
            DeviceManageObjectHandle = 0;
        }
        super.finalize();
    }

    /**
     * [handle usb监视器启动]<br/>
     * @throws PMException
     */
    public void monitorStart() throws PMException {
        int ret;
        // Starting and stopping the monitor are separate native calls on the same handle; neither
        // changes the callback registration made by addCallback.
        ret = KeyManager.PMDeviceMonitorStart(DeviceManageObjectHandle);
        if (ret != 1) {
            System.out.println("pmDeviceMonitorStart failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * [handle usb监视器停止]<br/>
     */
    public void monitorStop() throws PMException {
        int ret;
        ret = KeyManager.PMDeviceMonitorStop(DeviceManageObjectHandle);
        if (ret != 1) {
            System.out.println("pmDeviceMonitorStop failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * [移除事件回调]<br/>
     * @param Callback 回调函数对象
     * @throws PMException
     */
    public void removeCallback(CallbackInterface Callback) throws PMException {
        String ParamStr = "";
        // The callback is removed from KeyManagerEvent before native delivery is switched off, so
        // it is already gone even if the native call then fails.
        KeyManagerEvent.removeDeviceCallback(Callback);
        int rc = KeyManager.PMDeviceSetCallback(DeviceManageObjectHandle, false, ParamStr);
        if (rc != 1) {
            System.out.println("pmDeviceSetCallback failed " + rc);
            throw new PMException(rc);
        }
    }

    /**
     * [移除usb设备类型]<br/>
     * @param InterfaceId  USB 接口号，若为 0，则表示所有的 USB 接口
     * @param ProductID    PRODUCT ID，若为 0，则表示所有的 PRODUCT ID
     * @throws PMException
     */
    public void removeUSBType(int InterfaceId, int ProductID) throws PMException {
        int ret;
        ret = KeyManager.PMDeviceManageRemoveUSBType(DeviceManageObjectHandle, InterfaceId, ProductID);
        if (ret != 1) {
            System.out.println("pmDeviceManageRemoveUSBType failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * [删除USB枚举类型]<br/>
     * @param usbtype   USB类型
     * @throws PMException
     */
    public void removeUSBType(PMUSBTYPE usbtype) throws PMException {
        // Same mapping as the addUSBType(PMUSBTYPE) overload: interface value to InterfaceId, USB
        // type value to ProductID.
        removeUSBType(usbtype.getInterfaceType(), usbtype.getUSBType());
    }

    /**-------------------------------属性操作------------------------------------**/
    /**
     * [根据不同long类型属性进行设置]<br/>
     * @param AttributeType 属性
     * @param ValueLong    属性值
     * @param ValueLen     属性值长度
     * @throws PMException
     */
    public void setAttributeLong(PMDEVMANAGE_ATTR_TYPE AttributeType, long ValueLong, long ValueLen) throws PMException {
        // ValueLen is passed through exactly as the caller gives it; this method does not derive
        // it from ValueLong.
        int ret = KeyManager.PMDeviceManageSetAttributeLong(DeviceManageObjectHandle, AttributeType, ValueLong,  ValueLen);
        if (ret != 1) {
            System.out.println("pmDeviceManageSetAttributeLong failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * [根据不同字符串类型属性进行设置]<br/>
     * @param AttributeType 属性
     * @param ValueStr     属性值
     * @param ValueLen     属性值长度
     * @throws PMException
     */
    public void setAttributeString(PMDEVMANAGE_ATTR_TYPE AttributeType, String ValueStr, long ValueLen) throws PMException {
        // As with the long setter, the caller supplies ValueLen. For example, passing
        // ValueStr.length() for "abc" sends 3.
        int ret = KeyManager.PMDeviceManageSetAttributeString(DeviceManageObjectHandle, AttributeType, ValueStr,  ValueLen);
        if (ret != 1) {
            System.out.println("pmDeviceManageSetAttributeString failed " + ret);
            throw new PMException(ret);
        }
    }
}
