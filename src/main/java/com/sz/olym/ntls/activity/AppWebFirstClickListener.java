package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's goBack.
 */
class AppWebFirstClickListener implements View.OnClickListener {
	final AppWebActivity activity;

	AppWebFirstClickListener(AppWebActivity appWebActivity) {
		activity = appWebActivity;
	}

	public void onClick(View view) {
		activity.goBack();
	}
}
