/*
 * Click handler tied to one ForgetPassActivity; each click calls its goBack and ignores which view
 * was tapped.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Closes the forgotten-password page.
 */
class ForgetPassBackListener implements View.OnClickListener {
	final ForgetPassActivity activity;

	ForgetPassBackListener(ForgetPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.goBack();
	}
}
