package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's closeActivity.
 */
class AppWebSecondClickListener implements View.OnClickListener {
	final AppWebActivity activity;

	AppWebSecondClickListener(AppWebActivity appWebActivity) {
		activity = appWebActivity;
	}

	public void onClick(View view) {
		activity.closeActivity();
	}
}
