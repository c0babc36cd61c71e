/*
 * Posted by FindPasswordTask through runOnUiThread when resetPassword throws: it hides the loading
 * indicator, then toasts the exception message, leaving the activity open for another try.
 */
package com.sz.olym.ntls.activity;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;

class FindPasswordFailureRunnable implements Runnable {
	final PMException exception;
	final FindPasswordTask outer;

	FindPasswordFailureRunnable(FindPasswordTask restoreTask, PMException pMException) {
		outer = restoreTask;
		exception = pMException;
	}

	public void run() {
		LoadingManager.getInstance().dismiss();
		ToastUtils.showToast(outer.activity.getBaseContext(), exception.getMessage());
	}
}
