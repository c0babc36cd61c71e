package com.sz.olym.ntls.activity;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

class FindPasswordSendCodeRunnable implements Runnable {
	final FindPasswordActivity activity;

	FindPasswordSendCodeRunnable(FindPasswordActivity findPasswordActivity) {
		activity = findPasswordActivity;
	}

	/**
	 * Does nothing while account is null. The countdown starts only if login
	 * throws no PMException, and a failure shows a toast instead.
	 */
	public void run() {
		if (activity.account != null) {
			try {
				activity.accountLogin.sendResetCode(activity.account, null);
				activity.runOnUiThread(new FindPasswordStartRunnable(this));
			} catch (PMException e) {
				e.printStackTrace();
				activity.runOnUiThread(new FindPasswordErrorRunnable(this, e));
			}
		}
	}
}
