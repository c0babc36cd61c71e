/*
 * Click handler that calls VerifyActivity.submitCode; the clicked view is not used.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class VerifySubmitListener implements View.OnClickListener {
	final VerifyActivity activity;

	VerifySubmitListener(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submitCode();
	}
}
