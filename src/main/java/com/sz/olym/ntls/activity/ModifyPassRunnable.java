package com.sz.olym.ntls.activity;

import app.vpn.DeviceRegistrar;
import app.security.AccountPrefs;

class ModifyPassRunnable implements Runnable {
	final String oldPassword;
	final String newPassword;
	final ModifyPassActivity activity;

	ModifyPassRunnable(
		ModifyPassActivity modifyPassActivity, String oldPassword,
		String newPassword) {
		activity = modifyPassActivity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	/**
	 * Sends the stored account with the old and new password to DeviceRegistrar.changePassword.
	 * Results come back through ModifyPassCallback.
	 */
	public void run() {
		new DeviceRegistrar(new ModifyPassCallback(this)).changePassword(AccountPrefs.getInstance().getAccount(), oldPassword,
			newPassword);
	}
}
