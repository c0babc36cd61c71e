package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's goBack.
 */
class FindPasswordBackListener implements View.OnClickListener {
	final FindPasswordActivity activity;

	FindPasswordBackListener(FindPasswordActivity findPasswordActivity) {
		activity = findPasswordActivity;
	}

	public void onClick(View view) {
		activity.goBack();
	}
}
