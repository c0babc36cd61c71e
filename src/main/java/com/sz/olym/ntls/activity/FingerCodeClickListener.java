package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's goBack.
 */
class FingerCodeClickListener implements View.OnClickListener {
	final FingerCodeActivity activity;

	FingerCodeClickListener(FingerCodeActivity fingerCodeActivity) {
		activity = fingerCodeActivity;
	}

	public void onClick(View view) {
		activity.goBack();
	}
}
