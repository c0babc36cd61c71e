/*
 * Thin wrapper over the static PMVPN API. start hands over the context and connect model before
 * starting the VPN, and reportDeviceId later uses that model's connect handle. Proxy options and
 * listeners go straight to PMVPN.
 */
package app.keymanager.service;

import android.content.Context;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.ntls.PMVPN;
import com.galvenia.smw.ntls.PMVPNConnectModel;
import com.galvenia.smw.ntls.PMVPNListener;
import com.galvenia.smw.proxy.PMProxyOption;

public class VpnService2 extends BaseKeyService {

    public VpnService2() throws PMException {
    }

    public int setProxyOption(PMProxyOption option, long value) {
        return PMVPN.getProxy().setProxyLongOption(option, value);
    }

    public void stop() {
        PMVPN.stopVpn();
    }

    public void start(Context context, PMVPNConnectModel model) {
        PMVPN.setVpnContext(context);
        PMVPN.setConnectModel(model);
        PMVPN.startVpn();
    }

    public void registerListener(PMVPNListener listener) {
        PMVPN.registerVpnListener(listener);
    }

    public int reportDeviceId(String deviceId) {
        // The length passed is deviceId's char count, e.g. 8 for "ABCD1234".
        return PMVPN.getProxy().reportDeviceIdEx(PMVPN.getConnectModel().getConnectHandle(), deviceId, deviceId.length());
    }

}
