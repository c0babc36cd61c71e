/*
 * Changes an account password through TokenService and reports to a RegisterView on the caller's
 * thread. It calls onSuccess once the call returns, or onError with the message of a thrown
 * PMException.
 */
package app.vpn;

import app.keymanager.service.TokenService;
import app.ui.view.RegisterView;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class DeviceRegistrar {

    private TokenService tokenService;
    private RegisterView callback;

    public DeviceRegistrar(RegisterView registerView) {
        try {
            tokenService = new TokenService();
        } catch (PMException e) {
            e.printStackTrace();
        }
        callback = registerView;
    }

    public void changePassword(String phone, String oldPassword, String newPassword) {
        try {
            tokenService.changePassword(phone, oldPassword, newPassword);
            callback.onSuccess();
        } catch (PMException e) {
            e.printStackTrace();
            callback.onError(e.getMessage());
        }
    }

}
