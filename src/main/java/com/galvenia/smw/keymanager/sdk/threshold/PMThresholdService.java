package com.galvenia.smw.keymanager.sdk.threshold;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.PMTHRESHOLDSERVICE_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.network.PMNetwork;

/**
 * Wraps a native threshold-service object. thresholdServiceObjectHandle is 0 until create
 * succeeds, and again after destroy or finalize.
 */
public class PMThresholdService {
    private long thresholdServiceObjectHandle = 0;

    // create
    public PMThresholdService(PMEngine engine, PMNetwork network, String servicePath, int sslCipherSuite) throws PMException {
        create(engine, network, servicePath, sslCipherSuite);
    }

    // create without network object
    public PMThresholdService(PMEngine engine, String servicePath) throws PMException {
        // Without a network object, the native create gets network handle 0 and cipher suite 0.
        create(engine, null, servicePath, 0);
    }

    // create
    private void create(PMEngine engine, PMNetwork network, String servicePath, int sslCipherSuite) throws PMException {
        long [] thresholdServiceObjectHandle_t = new long[1];
        long networkHandle = 0;
        if (network != null)
        {
            networkHandle = network.getNetworkObjectHandle();
        }
        // The handle comes back through the one-element array. It is stored only after the status
        // check, so a failed create leaves the field at 0.
        int ret = KeyManager.PMThresholdServiceCreate(thresholdServiceObjectHandle_t, engine.getEngineObject(), networkHandle, servicePath, sslCipherSuite);
        // 0x01 is the only status taken as success; any other code is thrown as a PMException
        // carrying that code.
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceCreate failed " + ret);
            throw new PMException(ret);
        }
        thresholdServiceObjectHandle = thresholdServiceObjectHandle_t[0];
        return;
    }

    // destroy
    public void destroy() {
        // Setting the field back to 0 keeps finalize from destroying the same handle a second
        // time.
        KeyManager.PMThresholdServiceDestroy(thresholdServiceObjectHandle);
        thresholdServiceObjectHandle = 0;
        return;
    }

    // downloadPrivate
    public void downloadPrivate(String servicePath, String username, String password, PMKEYTYPE type,int length,long []key) throws PMException {
        // Same status rule as create: anything other than 0x01 throws.
        int ret = KeyManager.PMThresholdServiceDownloadPrivate(thresholdServiceObjectHandle, servicePath, username, password, type, length, key);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceDownloadPrivate failed " + ret);
            throw new PMException(ret);
        }
    }

    // 清理
    @Override
    protected void finalize() throws Throwable {
        // Frees the native object only if destroy was not already called.
        if (thresholdServiceObjectHandle != 0) {
            KeyManager.PMThresholdServiceDestroy(thresholdServiceObjectHandle);
            thresholdServiceObjectHandle = 0;
        }

        super.finalize();
        return;
    }

    // requestCertificate
    public void requestCertificate(String carrier, String name, String company, String subject, byte[] certificateIssuer) throws PMException {
        int ret = KeyManager.PMThresholdServiceRequestCertificate(thresholdServiceObjectHandle, carrier, name, company, subject, certificateIssuer);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceRequestCertificate failed " + ret);
            throw new PMException(ret);
        }
    }

    // setAttributeLong
    public void setAttributeLong(PMTHRESHOLDSERVICE_ATTR_TYPE pmthreshold_attr_type,long lengthOrEnabled,long value) throws PMException {
        int ret = KeyManager.PMThresholdServiceSetAttributeLong(thresholdServiceObjectHandle, pmthreshold_attr_type, lengthOrEnabled, value);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceSetAttributeLong failed " + ret);
            throw new PMException(ret);
        }
    }

    // setAttributeString
    public void setAttributeString(PMTHRESHOLDSERVICE_ATTR_TYPE pmthreshold_attr_type,String userAgentName,long lengthOrEnabled) throws PMException {
        int ret = KeyManager.PMThresholdServiceSetAttributeString(thresholdServiceObjectHandle, pmthreshold_attr_type, userAgentName, lengthOrEnabled);
        if (ret != 0x01) {
            System.out.println("pmThresholdServiceSetAttributeString failed " + ret);
            throw new PMException(ret);
        }
    }
}
