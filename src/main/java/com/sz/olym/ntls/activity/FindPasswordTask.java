package com.sz.olym.ntls.activity;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

class FindPasswordTask implements Runnable {
	final FindPasswordActivity activity;
	final String account;
	final String password;

	FindPasswordTask(
		FindPasswordActivity findPasswordActivity, String account,
		String password) {
		activity = findPasswordActivity;
		this.account = account;
		this.password = password;
	}

	/**
	 * Resets the password of the pending account. Both outcomes are posted with
	 * runOnUiThread: success finishes the activity, and a PMException leaves it open.
	 */
	public void run() {
		try {
			activity.accountLogin.resetPassword(activity.account, password, account);
			activity.runOnUiThread(new FindPasswordSuccessRunnable(this));
		} catch (PMException e) {
			e.printStackTrace();
			activity.runOnUiThread(new FindPasswordFailureRunnable(this, e));
		}
	}
}
