package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's sendVerifyCode.
 */
class FindPasswordSendCodeListener implements View.OnClickListener {
	final FindPasswordActivity activity;

	FindPasswordSendCodeListener(FindPasswordActivity findPasswordActivity) {
		activity = findPasswordActivity;
	}

	public void onClick(View view) {
		activity.sendVerifyCode();
	}
}
