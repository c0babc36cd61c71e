/*
 * Ends a pending verification step: dismisses the loading indicator, shows the message as a toast
 * only if it is non-empty, then calls onFinish on the activity's countdown timer directly.
 */
package com.sz.olym.ntls.activity;

import android.text.TextUtils;

import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;

class VerifyFinishTask implements Runnable {
	final VerifyActivity activity;
	final String message;

	VerifyFinishTask(VerifyActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		LoadingManager.getInstance().dismiss();
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showToast(activity.getBaseContext(), message);
		}
		activity.countDownTimer.onFinish();
	}
}
