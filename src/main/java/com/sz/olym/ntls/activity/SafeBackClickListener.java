/*
 * Keeps the SafeActivity passed in and calls its closeActivity on each click of the bound view.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Closes the safe settings page.
 */
class SafeBackClickListener implements View.OnClickListener {
	final SafeActivity activity;

	SafeBackClickListener(SafeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.closeActivity();
	}
}
