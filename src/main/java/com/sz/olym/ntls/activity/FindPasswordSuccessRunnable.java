/*
 * Runs on the UI thread after FindPasswordTask's resetPassword succeeds: it hides the loading
 * indicator, toasts the success string and closes the screen.
 */
package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;
import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;

class FindPasswordSuccessRunnable implements Runnable {
	final FindPasswordTask outer;

	FindPasswordSuccessRunnable(FindPasswordTask restoreTask) {
		outer = restoreTask;
	}

	public void run() {
		LoadingManager.getInstance().dismiss();
		ToastUtils.showToast(outer.activity.getBaseContext(),
			ResourceUtil.getString2(R.string.find_password_success_string));
		// Result code 0 is the value of Activity.RESULT_CANCELED; it is set before finish so the
		// starting screen receives it.
		outer.activity.setResult(0);
		outer.activity.finish();
	}
}
