package app.vpn;

import app.keymanager.service.AccountService;
import app.security.AccountPrefs;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.base.OlymApplication;

public class AccountLogin {

    private AccountService keyController;


    public AccountLogin() {
        try {
            keyController = new AccountService();
        } catch (PMException e) {
            e.printStackTrace();
        }
    }

    public void login(String phone, String code) throws PMException {
        keyController.init(
                AccountPrefs.getInstance().getIbcServer(),
                AccountPrefs.getInstance().getDeviceName(),
                OlymApplication.deviceId);
        keyController.sendResetCode(phone, code);
    }

    public void register(String phone, String code, String password) throws PMException {
        keyController.resetPassword2(phone, code, password);
    }
}
