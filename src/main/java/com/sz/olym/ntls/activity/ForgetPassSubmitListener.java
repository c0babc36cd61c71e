package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Asks the server for a reset of the typed account.
 */
class ForgetPassSubmitListener implements View.OnClickListener {
	final ForgetPassActivity activity;

	ForgetPassSubmitListener(ForgetPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.submitAccount();
	}
}
