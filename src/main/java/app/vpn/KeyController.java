/*
 * Drives key login and key management for a LoginNavigator view through KeyService. Successful
 * logins store the PMKey in the field and in OlymApplication.pmKey, notify the view and post a
 * sticky LoginEvent on the default EventBus. A PMException goes to the view's error callback
 * instead. loginAndSave and the key paths of loginAuto also save the account and password in
 * AccountPrefs, while login does not. Nothing here switches threads.
 */
package app.vpn;

import app.keymanager.service.KeyService;
import app.security.AccountPrefs;
import app.ui.view.LoginNavigator;
import app.update.ValidationUtil;

import com.orhanobut.logger.Logger;
import com.vpn.app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.sz.olym.ntls.base.OlymApplication;

import java.io.IOException;

public class KeyController {
    /**
     * Null until a key is loaded or downloaded by one of the login methods.
     */
    private PMKey key;
    private KeyService keyManager;
    private LoginNavigator view;

    /**
     * Leaves view null, but the login methods and sendVerifyCode always call the view, so they
     * need the other constructor.
     */
    public KeyController() {
        try {
            keyManager = new KeyService();
        } catch (PMException e) {
            e.printStackTrace();
        }
    }

    public KeyController(LoginNavigator view) {
        this.view = view;
        try {
            keyManager = new KeyService();
        } catch (PMException e) {
            e.printStackTrace();
        }
    }


    /**
     * Credentials are saved before the view is told and the event posted. Being sticky, the event
     * also reaches subscribers that register later.
     */
    private void saveLoginInfo(String account, String password) {
        AccountPrefs.getInstance().saveAccount(account, password);
        view.onLoginSuccess();
        EventBus.getDefault().postSticky(new LoginEvent());
    }

    public PMKey getKey() {
        return key;
    }

    public String requestMemberToken(String url, String identity) throws IOException {
        return keyManager.requestMemberToken(url, identity);
    }

    public void login(final PMKEYTYPE keyType, final String name, final String password) {
        try {
            // Initializes the service before each load, passing the fixed string "deviceName"
            // rather than the device name from AccountPrefs.
            keyManager.init(
                    AccountPrefs.getInstance().getIbcServer(),
                    "deviceName",
                    OlymApplication.deviceId);
            key = keyManager.loadKeyOfType(keyType, name, password);
            OlymApplication.pmKey = key;
            Logger.d("login success");
            view.onLoginSuccess();
            EventBus.getDefault().postSticky(new LoginEvent());
        } catch (PMException e) {
            e.printStackTrace();
            Logger.d("login faile with exception " + e.getMessage());
            view.onLoginError(e.getMessage());
        }
    }


    /**
     * Downloads the key with a verification code instead of loading a stored one. It does not call
     * init itself.
     */
    public void loginAndSave(final PMKEYTYPE type, final String name,
                             final String password, final String code) {
        try {
            key = keyManager.downloadKeyOfType(type, name, password, code);
            OlymApplication.pmKey = key;
            saveLoginInfo(name, password);
        } catch (PMException e) {
            e.printStackTrace();
            view.onLoginError(e.getMessage());
        }
    }

    /**
     * With a stored key for this type and name, the key is loaded (state 0). With no stored key, a
     * name accepted as a phone number gets a verification code sent and onAutoLogin is called
     * (state 2). Any other name tries loadKeyOfType (state 1).
     */
    public void loginAuto(final PMKEYTYPE keyType, final String name,
                          final String password, final boolean isNeedRegister) {
        // 0：已有密钥，1：新加载密钥，2：已发送验证码
        int loginState = 0;
        try {
            if (keyManager.hasKey(keyType, name)) {
                key = keyManager.loadKeyOfType(keyType, name, password);
            } else if (ValidationUtil.isPhoneNumber(name)) {
                keyManager.sendVerifyCode(name, password);
                loginState = 2;
            } else {
                key = keyManager.loadKeyOfType(keyType, name, password);
                loginState = 1;
            }
            // States 0 and 1 publish and save alike. For example, a non-phone name with no stored
            // key loads through the last branch and is saved just like a stored-key login.
            if (loginState == 0 || loginState == 1) {
                OlymApplication.pmKey = key;
                saveLoginInfo(name, password);
            } else if (loginState != 2 && loginState != 3) {
                view.onLoginError("");
            } else {
                view.onAutoLogin();
            }
        } catch (PMException e) {
            e.printStackTrace();
            view.onLoginError(e.getMessage());
        }
    }

    public void removeKey(PMKey key) throws PMException {
        keyManager.removeKey(key);
    }

    /**
     * Uses a new AccountLogin to request a reset code for the given phone, with a null code. Its
     * PMException propagates to the caller.
     */
    public void onEvent(String event) throws PMException {
        new AccountLogin().sendResetCode(event, null);
    }

    public void init(String ibcServer, String deviceName, String deviceId) throws PMException {
        keyManager.init(ibcServer, deviceName, deviceId);
    }

    public void logout() throws PMException {
        keyManager.unloadKeys();
    }

    /**
     * The test reads the saved server, not the argument, and compares case-insensitively. If the
     * saved server contains the default in any letter case, setServer(null) is called even when
     * ibcServer names another server.
     */
    public void selectServer(String ibcServer) {
        try {
            // 默认服务器时传 null
            if (AccountPrefs.getInstance().getIbcServer().toUpperCase().
                    contains(AccountPrefs.DEFAULT_IBC_SERVER.toUpperCase())) {
                keyManager.setServer(null);
            } else {
                keyManager.setServer(ibcServer);
            }
        } catch (PMException e) {
            e.printStackTrace();
            view.onLoginError(e.getMessage());
        }
    }

    /**
     * Reports through onSaveSuccess and onSaveError rather than the login callbacks.
     */
    public void sendVerifyCode(final String phone, final String code) {
        try {
            keyManager.sendVerifyCode(phone, code);
            view.onSaveSuccess();
        } catch (PMException e) {
            e.printStackTrace();
            view.onSaveError(e.getMessage());
        }
    }


}
