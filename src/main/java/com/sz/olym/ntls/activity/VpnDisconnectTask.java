/*
 * Wraps MainActivity's vpnManager.disconnect call in a Runnable, adding nothing else.
 */
package com.sz.olym.ntls.activity;

class VpnDisconnectTask implements Runnable {
	final MainActivity activity;

	VpnDisconnectTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void run() {
		activity.vpnManager.disconnect();
	}
}
