/*
 * Creates the ServiceStub SDK object and tells the InitView the outcome from inside the
 * constructor. It calls onInitialized on success, or onError with the PMException message.
 */
package app.vpn;

import app.keymanager.service.ServiceStub;
import app.ui.view.InitView;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

public class SdkInitializer {

    private ServiceStub sdk;

    public SdkInitializer(InitView initView) {
        try {
            sdk = new ServiceStub();
            initView.onInitialized();
        } catch (PMException e) {
            e.printStackTrace();
            initView.onError(e.getMessage());
        }
    }
}
