/*
 * Click handler tied to one ForgetPassActivity; unlike its sibling listeners, it hands the tapped
 * view itself on to loginByButtonOnclick.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Switches between phone and e-mail input.
 */
class ForgetPassLoginByOtherListener implements View.OnClickListener {
	final ForgetPassActivity activity;

	ForgetPassLoginByOtherListener(ForgetPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.loginByButtonOnclick(view);
	}
}
