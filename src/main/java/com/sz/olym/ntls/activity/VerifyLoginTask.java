package com.sz.olym.ntls.activity;

import app.security.AccountPrefs;

/**
 * Logs in with the activity's account, password and the given code. The key type is read from
 * AccountPrefs when the task runs.
 */
class VerifyLoginTask implements Runnable {
	final VerifyActivity activity;
	final String code;

	VerifyLoginTask(VerifyActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void run() {
		activity.keyController.loginAndSave(
				AccountPrefs.getInstance().getKeyTypeEnum(),
				activity.account,
				activity.password,
				code);
	}
}
