/*
 * Manages keys on the device. It sets a key type on keyEngine, then loads or downloads a key for
 * an account, checks for or removes keys on the engine's file device, and posts a member-identity
 * JSON request over HTTP. The type set by the OfType methods stays on keyEngine, so later plain
 * loadKey or downloadKey calls use it as well. Methods that touch the file device do nothing, or
 * report the key as absent, when that device is null.
 */
package app.keymanager.service;

import app.security.JsonHttpClient;

import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.index.PMKeyIndex;
import com.galvenia.smw.keymanager.sdk.key.PMKey;

import org.json.JSONObject;

import java.io.IOException;

public class KeyService extends BaseKeyService {

    public KeyService() throws PMException {

    }

    public PMKey loadKeyOfType(PMKEYTYPE keyType, String accountId, String password) throws PMException {
        // The type is set first because loadKey takes none; the setting stays on keyEngine for
        // later calls.
        keyEngine.setKeyType(keyType);
        return loadKey(accountId, password);
    }

    public PMKey downloadKeyOfType(PMKEYTYPE keyType, String accountId, String password, String code) throws PMException {
        keyEngine.setKeyType(keyType);
        return downloadKey(accountId, password, code);
    }

    /**
     * Posts {"memberIdentity":...} as the body and returns whatever postJson returns; a null
     * identity becomes the JSON string "null" through String.valueOf.
     */
    public String requestMemberToken(String url, String identity) throws IOException {
        // identity is escaped so it cannot break out of the JSON string
        String param = String.format("{\"memberIdentity\":%s}", JSONObject.quote(String.valueOf(identity)));
        JsonHttpClient client = new JsonHttpClient();
        return client.postJson(url, param);
    }

    /**
     * Skipped when no file device exists.
     */
    public void unloadKeys() throws PMException {
        if (keyEngine.getFileDevice() != null) {
            keyEngine.getFileDevice().unLoadKeys(0);
        }
    }

    public void removeKey(PMKey key) throws PMException {
        if (keyEngine.getFileDevice() != null) {
            keyEngine.getFileDevice().removeKey(key, 2);
        }
    }

    @Override
    public void init(String server, String deviceName, String deviceId) throws PMException {
        // Same forwarding as the base init.
        keyEngine.init(server, filesDir, deviceName, deviceId);
    }

    /**
     * The index is destroyed after the lookup; the key counts as present only when findKey returns
     * non-null. With no file device present the key counts as absent.
     */
    public boolean hasKey(PMKEYTYPE keyType, String accountId) throws PMException {
        if (keyEngine.getFileDevice() == null) {
            return false;
        }
        PMKeyIndex keyIndex = new PMKeyIndex(keyType, accountId);
        PMKey key = keyEngine.getFileDevice().findKey(keyIndex, 0);
        keyIndex.destroy();
        return key != null;
    }

    /**
     * Uses whatever key type was last set on keyEngine.
     */
    public PMKey downloadKey(final String accountId, final String password, String code) throws PMException {
        return keyEngine.downloadKey(accountId, password, code);
    }

    public void sendVerifyCode(String countryCode, String phoneNumber) throws PMException {
        keyEngine.sendVerifyCode(countryCode, phoneNumber);
    }

    public PMKey loadKey(final String accountId, String password) throws PMException {
        return keyEngine.load(accountId, password);
    }


    /**
     * Points the key service at ibcServer; null keeps the server it was set up with.
     */
    public void setServer(String ibcServer) throws PMException {
        if (ibcServer != null) {
            keyEngine.getUnityService().setServerURL(ibcServer);
        }
    }
}
