/*
 * Click handler that calls VerifyActivity.sendCode; the clicked view is ignored.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class VerifySendCodeListener implements View.OnClickListener {
	final VerifyActivity activity;

	VerifySendCodeListener(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.sendCode();
	}
}
