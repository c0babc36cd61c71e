/*
 * Holds a native token-service handle built from an optional network object, an endpoint and a
 * platform type, and forwards token, attribute and two-factor calls to KeyManager with that
 * handle. Each call treats 0x01 as success; any other status is printed and thrown as a
 * PMException with the code. The handle is freed by destroy when it is given this service's own
 * handle, or by finalize while the handle is still nonzero.
 */
package com.galvenia.smw.keymanager.sdk.token;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMTOKENSERVICE_ATTR_TYPE;
import com.galvenia.smw.keymanager.PMTOKENSERVICE_TOKENTYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.network.PMNetwork;

public class PMTokenService {
    /**
     * Native handle; it stays 0 until create succeeds and is reset to 0 once released.
     */
    private long tokenServiceObjectHandle = 0;

    public PMTokenService(PMNetwork network, String endPoint, int platformType) throws PMException {
        create(network, endPoint, platformType);
    }

    // create
    private void create(PMNetwork network, String endPoint, int platformType) throws PMException {
        long [] handle = new long[1];
        // A null network gives handle 0 to the native create.
        long networkHandle = 0;
        if (network != null)
        {
            networkHandle = network.getNetworkObjectHandle();
        }
        int ret = KeyManager.PMTokenServiceCreate(handle, networkHandle, endPoint, platformType);
        if (ret != 0x01) {
            System.out.println("pmTokenServiceCreate failed " + ret);
            throw new PMException(ret);
        }
        // Reached only after a 0x01 status, so a failed create leaves the handle at 0 and the
        // constructor throws.
        tokenServiceObjectHandle = handle[0];
        return;
    }

    // destroy
    public void destroy(long tokenServiceHandle) {
        // Frees the handle passed in. When that is this service's own handle, it is cleared, so
        // finalize does not pass it to PMTokenServiceDestroy again.
        KeyManager.PMTokenServiceDestroy(tokenServiceHandle);
        if (tokenServiceHandle == tokenServiceObjectHandle)
            tokenServiceObjectHandle = 0;
    }


    // 清理
    @Override
    protected void finalize() throws Throwable {
        if (tokenServiceObjectHandle != 0) {
            KeyManager.PMTokenServiceDestroy(tokenServiceObjectHandle);
            tokenServiceObjectHandle = 0;
        }

        super.finalize();
        return;
    }

    // getToken
    public void getToken(String appId, String secret, String userId, PMTOKENSERVICE_TOKENTYPE type, byte[] token) throws PMException {
        // Uses the stored handle as it is, so after destroy the native call receives 0.
        int ret = KeyManager.PMTokenServiceGetToken(tokenServiceObjectHandle, appId, secret, userId, type, token);
        if (ret != 0x01) {
            System.out.println("pmTokenServiceGetToken failed " + ret);
            throw new PMException(ret);
        }
    }

    // setAttribute
    public void setAttribute(PMTOKENSERVICE_ATTR_TYPE type,long value,long length) throws PMException {
        int ret = KeyManager.PMTokenServiceSetAttribute(tokenServiceObjectHandle, type, value, length);
        if (ret != 0x01) {
            System.out.println("pmTokenServiceSetAttribute failed " + ret);
            throw new PMException(ret);
        }
    }

    // startTwoFactor
    public void startTwoFactor(String userId, String appId) throws PMException {
        int ret = KeyManager.PMTokenServiceStartTwoFactor(tokenServiceObjectHandle, userId, appId);
        if (ret != 0x01) {
            System.out.println("pmTokenServiceStartTwoFactor failed " + ret);
            throw new PMException(ret);
        }
    }
}
