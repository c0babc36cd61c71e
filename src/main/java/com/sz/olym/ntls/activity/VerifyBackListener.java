/*
 * Forwards each click on its view to VerifyActivity.goBack, ignoring the view itself.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class VerifyBackListener implements View.OnClickListener {
	final VerifyActivity activity;

	VerifyBackListener(VerifyActivity verifyActivity) {
		activity = verifyActivity;
	}

	@Override
	public void onClick(View view) {
		activity.goBack();
	}
}
