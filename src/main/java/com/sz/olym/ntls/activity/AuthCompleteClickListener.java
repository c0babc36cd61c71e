/*
 * Forwards every click on its view to the held authentication-complete activity's onActionClick;
 * the listener keeps no other state.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class AuthCompleteClickListener implements View.OnClickListener {
	final AuthCompleteActivity activity;

	AuthCompleteClickListener(AuthCompleteActivity authCompleteActivity) {
		activity = authCompleteActivity;
	}

	public void onClick(View view) {
		activity.onActionClick();
	}
}
