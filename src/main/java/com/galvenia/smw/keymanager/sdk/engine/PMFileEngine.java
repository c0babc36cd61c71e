/*
 * Ties the shared PMEngine, a file-backed key device and a PMUnityService into a key store for one
 * key type, which is SM9_FULL until setKeyType changes it. init must run first, because it builds
 * the device and service that the download, find, import, remove and load calls use. load finds a
 * key locally, loads it with the password and re-downloads it on particular error statuses. Then,
 * depending on the key type and the public option fields, it refreshes an expiring SM9 key or gets
 * a certificate for a threshold SM2 key. Downloaded and refreshed keys are imported with
 * m_ImportFlag.
 */
package com.galvenia.smw.keymanager.sdk.engine;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.device.PMDevice;
import com.galvenia.smw.keymanager.sdk.device.PMFileDevice;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.index.PMKeyIndex;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.unityservice.PMUnityService;

public class PMFileEngine {
    /**
     * 装载密钥出错时，若错误码表明需要重新获取，则自动从云端下载密钥
     */
    public boolean AutoDownloadWhenPasswordWrong = true;

    /**
     * 总是更新 SM9 私钥。如果为 true，每次装载后，会检测 SM9 密钥的有效期，
     * 如果离失效小于 SM9AutoUpdateDays 天，自动向云端申请最新的密钥；
     * 如果云端没有最新的密钥，仍然使用旧密钥，但不会提醒。
     */
    public boolean SM9KeyAutoUpdate = true;

    /**
     * SM9 私钥更新的天数阈值。也就是说，如果密钥有效期小于这个值，
     * 就向云端申请最新的 SM9 密钥
     */
    public int SM9AutoUpdateDays = 10;
    /**
     * 对于门限 SM2 类型，必须要有证书。如果为 false，则可以不申请证书，或不
     * 检查证书有效期，直接使用密钥；申请或更新证书的过程，是交给用户的。
     */
    public boolean SM2ThresholdMustHaveCert = true;

    /**
     * 对于门限 SM2 类型，在要求必须有证书时可以设置此选项，
     * 在装载密钥时，自动检查有效期，
     * 若少于 SM9AutoUpdateDays 天，则自动申请新证书，
     */
    public boolean SM2ThresholdAutoUpdateCert = true;
    /**
     * Stays null if PMEngine.getInstance threw in the constructor.
     */
    private PMEngine m_Engine;
    /**
     * Null until init runs.
     */
    private PMUnityService UnityService;
    /**
     * Null until init creates and opens the file device.
     */
    private PMDevice FileDevice;
    private static PMFileEngine Instance = null;
    /**
     * The key type used for every lookup, download and parsed key; setKeyType changes it.
     */
    private PMKEYTYPE KeyType;
    /**
     * Import flag for downloaded and refreshed keys. importRCEKeyData passes 0 instead, and
     * removeKey passes its own value.
     */
    public int m_ImportFlag = 2;

    public PMFileEngine() {
        // A PMException is only printed, so on failure both m_Engine and KeyType remain null,
        // because KeyType is assigned after getInstance.
        try {
            m_Engine = PMEngine.getInstance();
            KeyType = PMKEYTYPE.PMKEYTYPE_SM9_FULL;
        } catch (PMException e) {
            e.printStackTrace();
        }
    }

    public static PMFileEngine getInstance() {
        // Lazily builds one shared instance and checks again inside the lock so a thread that
        // waited does not build another.
        if(Instance == null) {
            synchronized(PMFileEngine.class) {
                if (Instance == null) {
                    Instance = new PMFileEngine();
                }
            }
        }
        return Instance;
    }

    public PMKey downloadKey(String id, String password) throws PMException {
        // Download and import happen in one call; if importKey throws, the downloaded key is not
        // returned.
        PMKey key =  UnityService.downloadKey(id, password, KeyType);
        FileDevice.importKey(key, m_ImportFlag);
        return key;
    }

    public PMKey downloadKey(String id, String password, String phone) throws PMException {
        PMKey key = UnityService.downloadKey(id, password, phone, KeyType);
        FileDevice.importKey(key, m_ImportFlag);
        return key;
    }

    public PMKey downloadKeyWithToken(String id, String password, String token) throws PMException {
        PMKey key = UnityService.downloadKeyWithToken(id, password, token, KeyType);
        FileDevice.importKey(key, m_ImportFlag);
        return key;
    }

    public PMKey findPrivate(String id) throws PMException {
        PMKey key = null;
        PMKeyIndex keyindex;
        // The index is built from the current KeyType, so a key stored under a different type is
        // not found; load treats a null result as no local key.
        keyindex = new PMKeyIndex(KeyType, id);
        key = FileDevice.findKey(keyindex, 0);
        keyindex.destroy();
        return key;
    }

    public PMEngine getEngine() {
        return m_Engine;
    }

    public PMDevice getFileDevice() {
        return FileDevice;
    }

    public PMUnityService getUnityService() {
        return UnityService;
    }

    //RCE密钥解析并导入
    public void importRCEKeyData(PMKey rceKey, String oldPassword, String newPassword,String newHint) throws PMException{
        int ret ;
        long[] parsedObjectHandle = new long[1];
        long[] parsedKeyHandle = new long[1];
        // The parsed key handle comes back in parsedKeyHandle. parsedObjectHandle is not read
        // afterwards.
        ret = KeyManager.PMRCEKeyParse(m_Engine.getEngineObject(), rceKey.getKeyObjectHandle(), oldPassword, newPassword, parsedObjectHandle, parsedKeyHandle);
        if(ret!= 1)
        {
            throw new PMException(ret);
        }
        // The parsed native key is wrapped in a new PMKey object of the current KeyType.
        PMKey NewKey = PMKey.create(KeyType);
        NewKey.setKeyObjectHandle(parsedKeyHandle[0]);
        // compareTo returns 0 only for equal strings, so identical old and new passwords skip the
        // change. The change happens before import, so the stored key carries the new password.
        if(oldPassword.compareTo(newPassword)!=0){
            //修改密码
            NewKey.modifyPassword(oldPassword, newPassword);
        }
        FileDevice.importKey(NewKey, 0);
    }

    public void init(String server, String path, String deviceType, String deviceId) throws PMException {
        // Device name and serial are set on the shared engine before the file device and unity
        // service are built from it; a null value is skipped by the engine setters.
        m_Engine.setDeviceName(deviceType);
        m_Engine.setDeviceserial(deviceId);
        FileDevice = new PMFileDevice(m_Engine, path);
        FileDevice.open();
        UnityService = new PMUnityService(m_Engine, null, server);

    }

    public PMKey load(String id, String password) throws PMException {
        PMKey key = null;
        boolean NeedApplyCert = false;
        // A missing local key leads straight to download and import; a downloaded key skips the
        // SM9 refresh check below but still reaches the SM2 certificate check.
        key = findPrivate(id);
        if (key == null) {
            //如果是第一次登录,本地没有密钥，则先下载密钥
            key = downloadKey(id, password);
        }else {
            try {
                //装入并验证密码
                key.load(password, 0);
            } catch (PMException pme) {
                //根据错误码判断是否重新下载密钥
                if (pme.getStatus() == -93 || (pme.getStatus() == -49 && true == this.AutoDownloadWhenPasswordWrong)) {
                    // Because && binds tighter than ||, status -93 re-downloads regardless of
                    // AutoDownloadWhenPasswordWrong. Status -49 re-downloads only when that flag
                    // is true, and every other status is rethrown.
                    key = downloadKey(id, password);
                } else {
                    throw pme;
                }
            }
            // Only SM9_FULL and SM9_SK keys are refreshed. With SM9AutoUpdateDays at 10, a key
            // with 7 valid days triggers regetSM9Key, while one with 10 days does not.
            if (KeyType == PMKEYTYPE.PMKEYTYPE_SM9_FULL || KeyType == PMKEYTYPE.PMKEYTYPE_SM9_SK) {
                //SM9
                if ((true == SM9KeyAutoUpdate) && (key.getValidDays() < SM9AutoUpdateDays)) {
                    // 如果私钥快过期了，则获取最新的 SM9
                    PMKey NewKey = UnityService.regetSM9Key(key, "", 0);
                    // 密钥更新了，自动把新密钥保存起来
                    if (NewKey != null) {
                        FileDevice.importKey(NewKey, m_ImportFlag);
                        // Returning here skips the SM2 block, which could not apply anyway because
                        // the key type is SM9. A null result from regetSM9Key keeps the old key.
                        return NewKey;
                    }
                }
            }
        }
        // Example: when a certificate is required, an empty certificate sets NeedApplyCert. A
        // present certificate with 5 valid days, auto update on and the threshold at 10 also sets
        // it. A key with 30 days does not.
        if (KeyType == PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD) {
            if (SM2ThresholdMustHaveCert) {
                // 要求必须有效证书
                if(key.getCertificateData().length()==0)
                    // 没有证书
                    NeedApplyCert = true;
                else if (SM2ThresholdAutoUpdateCert){
                    // 检查有效期
                    if((key.getValidDays() < SM9AutoUpdateDays))
                        // 快要过期，需要申请
                        NeedApplyCert = true;
                }
            }
            if (NeedApplyCert) {
                // 装载，或下载密钥后，获取或更新证书
                String subject = key.getCSRSubject(true);
                // If the generated CSR is empty, no certificate is requested and the key is
                // returned with its current certificate.
                String csr = key.generateCSR(subject, 0);
                if (csr.length() > 0) {
                    // The CSR and its subject are sent with the key's cooperative index, and the
                    // returned certificate replaces the key's certificate in place.
                    String cert = UnityService.requestCertificate(id, key.getCoopKeyIndex(), subject, csr);
                    //更新证书
                    key.updateCertificate(cert.getBytes(), cert.length(), 0);
                }
            }
        }

        return key;
    }

    public PMKey load(String id, String password, String phone) throws PMException {
        PMKey key = null;
        // Here a missing local key returns the download result at once, so neither the refresh
        // check nor any certificate check runs.
        key = findPrivate(id);
        if (key == null) {
            //如果是第一次登录,本地没有密钥，则先下载密钥
            return downloadKey(id, password, phone);
        }
        // In this overload only status -93 with AutoDownloadWhenPasswordWrong set triggers a
        // re-download; -49 and every other status are rethrown.
        try {
            //装入并验证密码
            key.load(password, 0);
        } catch (PMException pme) {
            //根据错误码判断是否重新下载密钥
            if (pme.getStatus() == -93 && true == this.AutoDownloadWhenPasswordWrong) {
                //下载
                key = downloadKey(id, password);
            } else {
                throw pme;
            }
        }
        //SM9
        if (key.getValidDays() < SM9AutoUpdateDays) {
            // 如果私钥快过期了，则获取最新的 SM9
            PMKey NewKey = UnityService.regetSM9Key(key, "", 0);
            // 密钥更新了，自动把新密钥保存起来
            if (NewKey != null) {
                // Once the key has fewer valid days than SM9AutoUpdateDays, a non-null refreshed
                // key is imported before it is returned, so the stored copy matches what the
                // caller gets.
                FileDevice.importKey(NewKey, m_ImportFlag);
                return NewKey;
            }
        }
        return key;
    }

    /**
    修改密钥的密码。
    @param key       密钥
    @param oldpass   旧密码
    @param newpass   新密码
    */
    public void modifyPassword(PMKey key, String oldpass, String newpass) throws  PMException{
        // Delegates to the key itself; this method does not touch the file device.
        key.modifyPassword(oldpass, newpass);
    }

    public void removeKey(PMKey key) throws PMException {
        // Removes the key from the file device opened by init.
        FileDevice.removeKey(key, 2);
    }

    public void sendVerifyCode(String id, String phone) throws PMException {
        // Requests a code for the phone-based downloadKey and load overloads.
        UnityService.sendDownloadKeyCode(id, phone);
    }

    public void setKeyType(PMKEYTYPE kt) throws PMException{
        // Five types are accepted. Any other type throws PM_ERROR_UNSUPPORT_KEYTYPE and leaves
        // KeyType unchanged. Of the accepted types, only SM9_FULL and SM9_SK get the SM9 refresh
        // in load.
        switch (kt)
        {
            case PMKEYTYPE_SM2_THRESHOLD:
            case PMKEYTYPE_SM9_FULL:
            case PMKEYTYPE_SM9_THRESHOLD:
            case PMKEYTYPE_SM9_SK:
            case PMKEYTYPE_SM9_SK_THRESHOLD:
                KeyType = kt;
                return;
            default:
                throw new PMException(KeyManager.PM_ERROR_UNSUPPORT_KEYTYPE);
        }
    }
}
