package app.vpn;

import app.keymanager.service.TokenService;
import app.ui.view.RegisterView;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class DeviceRegistrar {

    private TokenService registry;
    private RegisterView callback;

    public DeviceRegistrar(RegisterView registerView) {
        try {
            registry = new TokenService();
        } catch (PMException e) {
            e.printStackTrace();
        }
        callback = registerView;
    }

    public void register(String phone, String registerCode, String password) {
        try {
            registry.changePassword(phone, registerCode, password);
            callback.onSuccess();
        } catch (PMException e) {
            e.printStackTrace();
            callback.onError(e.getMessage());
        }
    }

}
