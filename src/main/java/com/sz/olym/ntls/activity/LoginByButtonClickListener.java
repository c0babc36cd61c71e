/*
 * Forwards clicks to LoginActivity.loginByButtonOnclick, passing the clicked view along.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class LoginByButtonClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginByButtonClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loginByButtonOnclick(view);
	}
}
