package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's submitNewPassword.
 */
class FindPasswordThirdClickListener implements View.OnClickListener {
	final FindPasswordActivity activity;

	FindPasswordThirdClickListener(FindPasswordActivity findPasswordActivity) {
		activity = findPasswordActivity;
	}

	public void onClick(View view) {
		activity.submitNewPassword();
	}
}
