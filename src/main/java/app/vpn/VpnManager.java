/*
 * Facade over VpnService2 for the VPN screen: it starts and stops the connection, registers a
 * listener, reports the device id and sets the PMPROXYOPTION_OBF proxy option. The SDK's result
 * codes are returned unchanged.
 */
package app.vpn;

import android.content.Context;

import app.keymanager.service.VpnService2;
import app.ui.view.VpnCallback;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.ntls.PMVPNConnectModel;
import com.galvenia.smw.ntls.PMVPNListener;
import com.galvenia.smw.proxy.PMProxyOption;

public class VpnManager {

    private VpnCallback callback;
    private VpnService2 vpnSdk;

    public VpnManager(VpnCallback callback) {
        this.callback = callback;
        try {
            vpnSdk = new VpnService2();
        } catch (PMException e) {
            e.printStackTrace();
        }

    }

    public int setObfuscation(Boolean enabled) {
        // The Boolean is unboxed, so null throws NullPointerException. Otherwise true sends 1 and
        // false sends 0.
        return vpnSdk.setProxyOption(PMProxyOption.PMPROXYOPTION_OBF, enabled ? 1L : 0L);
    }

    public int reportDeviceId(String deviceId) throws PMException {
        return vpnSdk.reportDeviceId(deviceId);
    }

    public void disconnect() {
        vpnSdk.stop();
    }

    public void connect(Context context, PMVPNConnectModel pmvpnConnectModel) {
        vpnSdk.start(context, pmvpnConnectModel);
    }

    public void setListener(PMVPNListener pmvpnListener) {
        vpnSdk.registerListener(pmvpnListener);
    }
}
