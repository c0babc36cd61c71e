/*
 * Creates a device backed by a file path through the engine, or adopts an existing native device
 * handle, and inherits every device operation from PMDevice.
 */
package com.galvenia.smw.keymanager.sdk.device;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class PMFileDevice extends PMDevice {
    /**
     * 构造函数
     * 
     * @param hHandle
     */
    public PMFileDevice(long hHandle) {
	super(hHandle);
    }

    /**
     * 构造文件设备
     * 
     * @param oEngine
     *            引擎
     * @param szPath
     *            设备文件路径
     * @throws PMException
     */
    public PMFileDevice(PMEngine oEngine, String szPath) throws PMException {
	// The no-argument base constructor skips PMIncreaseRef. If creation fails, DeviceObjectHandle
	// stays 0 and finalize destroys nothing.
	super();

	long[] pHandle = new long[1];
	pHandle[0] = 0;
	int nRet = KeyManager.PMFileDeviceCreate(oEngine.getEngineObject(), pHandle, szPath);
	if (1 != nRet) {
	    System.out.println("pmFileDeviceCreate failed " + nRet);
	    throw new PMException(nRet);
	}
	this.DeviceObjectHandle = pHandle[0];
    }
}
