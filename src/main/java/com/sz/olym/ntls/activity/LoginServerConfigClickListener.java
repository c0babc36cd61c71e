/*
 * Forwards clicks to LoginActivity.serverConfigButtonOnclick, passing the clicked view along
 * unchanged.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class LoginServerConfigClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginServerConfigClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.serverConfigButtonOnclick(view);
	}
}
