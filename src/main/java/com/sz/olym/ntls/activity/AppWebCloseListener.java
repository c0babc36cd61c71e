package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's closeActivity.
 */
class AppWebCloseListener implements View.OnClickListener {
	final AppWebActivity activity;

	AppWebCloseListener(AppWebActivity appWebActivity) {
		activity = appWebActivity;
	}

	public void onClick(View view) {
		activity.closeActivity();
	}
}
