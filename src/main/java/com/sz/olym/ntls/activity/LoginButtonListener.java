/*
 * Forwards each click on its view to LoginActivity.loginButtonOnclick, passing that view along.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginButtonListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		activity.loginButtonOnclick(view);
	}
}
