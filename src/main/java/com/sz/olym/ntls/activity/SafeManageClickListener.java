/*
 * Keeps the SafeActivity passed in and calls its gotoFingerCode on each click of the bound view.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Opens the pattern-lock settings.
 */
class SafeManageClickListener implements View.OnClickListener {
	final SafeActivity activity;

	SafeManageClickListener(SafeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.gotoFingerCode();
	}
}
