/*
 * Builds a PMVPNConnectModel from MainActivity's currentConfig, the application key, the stored
 * account and the allowed-app set, then hands it to the activity's vpnManager to connect. The
 * tunnel mode in status chooses the server type and whether the network layer is brought up; a
 * status matching none of the four modes leaves both unset.
 */
package com.sz.olym.ntls.activity;

import com.galvenia.smw.ntls.PMVPNConnectModel;
import com.galvenia.smw.ntls.PMVPNConnectType;
import com.galvenia.smw.proxy.proxyLib;
import com.sz.olym.ntls.base.OlymApplication;
import app.security.AccountPrefs;
import app.types.TunnelMode;
import app.ui.common.PrefStore;
import app.ui.common.SharedPrefStore;

import java.util.ArrayList;
import java.util.Set;

class VpnConnectTask implements Runnable {
	final MainActivity activity;

	VpnConnectTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void run() {
		activity.vpnManager.setObfuscation(activity.currentConfig.active);
		PMVPNConnectModel model = new PMVPNConnectModel();
		model.setConnectKey(OlymApplication.pmKey);
		model.setAutoReconnect(activity.currentConfig.checked, 2L);
		model.setConnectServerIP(activity.currentConfig.host);
		model.setConnectServerPort(activity.currentConfig.port);
		// This cipher is overwritten with 0 below when the NTLS_SSL protocol is chosen in the
		// TUN_NTLS or SINGLE_NTLS modes.
		model.setConnectServerCipherAlg((int) activity.currentConfig.getCipherId());
		model.setConnectUserId(AccountPrefs.getInstance().getAccount());
		// The apps ticked on Mine; with none, the list stays null and every app goes through.
		Set<String> apps = ((SharedPrefStore) SharedPrefStore.getInstance(activity))
				.get(AppSelectedActivity.ALLOW_APP_LIST_KEY, PrefStore.PrefType.STRING_SET);
		if (apps != null && !apps.isEmpty()) {
			model.setAllowAppList(new ArrayList<String>(apps));
		}
		// Compression is on only when mode is exactly 1; mode 0 or 2, for example, gives false.
		model.setConnectServerCompressed(activity.currentConfig.mode.intValue() == 1);
		// protocolId is turned into a proxyLib connect mode, which also drives the SSL or TLS
		// choice below.
		proxyLib.CONNECT_MODE_e connectMode = proxyLib.CONNECT_MODE_e.valueOf(activity.currentConfig.protocolId.intValue());
		model.setConnectServerProtocol(connectMode);
		// The connection type depends on the configured tunnel mode and protocol
		if (activity.currentConfig.status.intValue() == TunnelMode.TUN_NTLS.getValue()) {
			// NTLS_SSL clears the cipher, the IKE algorithm and the auth info, so the config's
			// cipher does not reach the SSL path; any other protocol uses TLS and keeps them.
			if (connectMode == proxyLib.CONNECT_MODE_e.NTLS_SSL) {
				model.setConnectServerType(PMVPNConnectType.VPN_SSL);
				model.setConnectServerCipherAlg(0);
				model.setConnectServerIkeAlg(0);
				model.setConnectServerAuthInfo("");
			} else {
				model.setConnectServerType(PMVPNConnectType.VPN_TLS);
			}
			model.setNetworkLayerConnected(true);
		} else if (activity.currentConfig.status.intValue() == TunnelMode.TUN_NTLS_FOR_SRP5.getValue()) {
			model.setConnectServerType(PMVPNConnectType.VPN_SRP5);
			model.setNetworkLayerConnected(true);
		} else if (activity.currentConfig.status.intValue() == TunnelMode.SINGLE_NTLS.getValue()) {
			// The single-connection mode has no tun: only the server connection is opened.
			model.setNetworkLayerConnected(false);
			if (connectMode == proxyLib.CONNECT_MODE_e.NTLS_SSL) {
				model.setConnectServerType(PMVPNConnectType.VPN_SSL);
				model.setConnectServerCipherAlg(0);
				model.setConnectServerIkeAlg(0);
				model.setConnectServerAuthInfo("");
			} else {
				model.setConnectServerType(PMVPNConnectType.VPN_TLS);
			}
		} else if (activity.currentConfig.status.intValue() == TunnelMode.TUN_NTLS_FOR_SRP5_NOROUTE.getValue()) {
			model.setConnectServerType(PMVPNConnectType.VPN_SRP5);
			model.setNetworkLayerConnected(true);
			// Same as TUN_NTLS_FOR_SRP5 except that the outside route flag is switched on.
			model.setOutSideRoute(true);
		}
		activity.vpnManager.connect(activity.getBaseContext(), model);
	}
}
