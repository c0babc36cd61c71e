/*
 * Shows the PMException message as a toast; FindPasswordSendCodeRunnable posts this with
 * runOnUiThread when sendResetCode fails, so the countdown is never started.
 */
package com.sz.olym.ntls.activity;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import app.ui.common.ToastUtils;

class FindPasswordErrorRunnable implements Runnable {
	final FindPasswordSendCodeRunnable outer;
	final PMException exception;

	FindPasswordErrorRunnable(FindPasswordSendCodeRunnable submitTask, PMException pMException) {
		outer = submitTask;
		exception = pMException;
	}

	public void run() {
		ToastUtils.showToast(outer.activity.getBaseContext(), exception.getMessage());
	}
}
