/*
 * Wraps AccountService for the password-reset flow. sendResetCode first initializes the service
 * with the saved server, saved device name and application device id, then requests the code.
 * resetPassword uses the service in whatever state earlier calls left it.
 */
package app.vpn;

import app.keymanager.service.AccountService;
import app.security.AccountPrefs;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.base.OlymApplication;

public class AccountLogin {

    private AccountService accountService;


    public AccountLogin() {
        try {
            accountService = new AccountService();
        } catch (PMException e) {
            e.printStackTrace();
        }
    }

    public void sendResetCode(String phone, String code) throws PMException {
        accountService.init(
                AccountPrefs.getInstance().getIbcServer(),
                AccountPrefs.getInstance().getDeviceName(),
                OlymApplication.deviceId);
        accountService.sendResetCode(phone, code);
    }

    public void resetPassword(String phone, String code, String password) throws PMException {
        accountService.resetPassword(phone, code, password);
    }
}
