package com.sz.olym.ntls.activity;

import app.security.AccountPrefs;

/**
 * Logs in with the activity's account, password and the given input. The key type is read from
 * AccountPrefs when the task runs.
 */
class VerifyLoginTask implements Runnable {
	final VerifyActivity activity;
	final String input;

	VerifyLoginTask(VerifyActivity activity, String input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void run() {
		activity.loginHelper.loginAndSave(
				AccountPrefs.getInstance().getKeyTypeEnum(),
				activity.account,
				activity.password,
				input);
	}
}
