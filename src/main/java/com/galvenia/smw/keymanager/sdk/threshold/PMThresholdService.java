/*
 * Wraps one native threshold-service object behind a handle kept in a long field. The constructor
 * calls the native create, and only a success status stores the handle. Every later call passes
 * that handle to the matching KeyManager function, which reports its status as an int. Any status
 * other than 0x01 is printed and then thrown as a PMException carrying that code. The handle is
 * released by destroy, or by finalize if it is still nonzero when the object is collected, so
 * destroy belongs after the last service call.
 */
package com.galvenia.smw.keymanager.sdk.threshold;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.PMTHRESHOLDSERVICE_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.network.PMNetwork;

public class PMThresholdService {
    /**
     * Native handle for this service; 0 means not yet created or already released, and finalize
     * relies on that to skip a second destroy.
     */
    private long thresholdServiceObjectHandle = 0;

    // create
    public PMThresholdService(PMEngine engine, PMNetwork network, String servicePath, int level) throws PMException {
        create(engine, network, servicePath, level);
    }

    // create without network object
    public PMThresholdService(PMEngine engine, String servicePath) throws PMException {
        // Without a network object, the native create gets network handle 0 and level 0.
        create(engine, null, servicePath, 0);
    }

    // create
    private void create(PMEngine engine, PMNetwork network, String servicePath, int level) throws PMException {
        // One-element array used as an out-parameter: the native create writes the new handle into
        // handle[0].
        long [] handle = new long[1];
        // Stays 0 when no network object is given, so the native create receives 0 as the network
        // handle.
        long networkHandle = 0;
        if (network != null)
        {
            networkHandle = network.getNetworkObjectHandle();
        }
        int ret = KeyManager.PMThresholdServiceCreate(handle, engine.getEngineObject(), networkHandle, servicePath, level);
        // 0x01 is the only success code; on any other value the field is left as it was, which is
        // 0 for a new object.
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceCreate failed " + ret);
            throw new PMException(ret);
        }
        thresholdServiceObjectHandle = handle[0];
        return;
    }

    // destroy
    public void destroy() {
        // The handle is zeroed after release so that finalize does not destroy the same native
        // object again.
        KeyManager.PMThresholdServiceDestroy(thresholdServiceObjectHandle);
        thresholdServiceObjectHandle = 0;
        return;
    }

    // downloadPrivate
    public void downloadPrivate(String servicePath, String username, String password, PMKEYTYPE type,int lifeTime,long []key) throws PMException {
        int ret = KeyManager.PMThresholdServiceDownloadPrivate(thresholdServiceObjectHandle, servicePath, username, password, type, lifeTime, key);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceDownloadPrivate failed " + ret);
            throw new PMException(ret);
        }
    }

    // 清理
    @Override
    protected void finalize() throws Throwable {
        if (thresholdServiceObjectHandle != 0) {
            KeyManager.PMThresholdServiceDestroy(thresholdServiceObjectHandle);
            thresholdServiceObjectHandle = 0;
        }

        super.finalize();
        return;
    }

    // requestCertificate
    public void requestCertificate(String userId, String name, String company, String subject, byte[] certificate) throws PMException {
        int ret = KeyManager.PMThresholdServiceRequestCertificate(thresholdServiceObjectHandle, userId, name, company, subject, certificate);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceRequestCertificate failed " + ret);
            throw new PMException(ret);
        }
    }

    // setAttributeLong
    public void setAttributeLong(PMTHRESHOLDSERVICE_ATTR_TYPE attrType,long value,long length) throws PMException {
        int ret = KeyManager.PMThresholdServiceSetAttributeLong(thresholdServiceObjectHandle, attrType, value, length);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceSetAttributeLong failed " + ret);
            throw new PMException(ret);
        }
    }

    // setAttributeString
    public void setAttributeString(PMTHRESHOLDSERVICE_ATTR_TYPE attrType,String value,long length) throws PMException {
        int ret = KeyManager.PMThresholdServiceSetAttributeString(thresholdServiceObjectHandle, attrType, value, length);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceSetAttributeString failed " + ret);
            throw new PMException(ret);
        }
    }
}
