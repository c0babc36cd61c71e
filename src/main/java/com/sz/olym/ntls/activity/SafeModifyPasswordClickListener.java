/*
 * Keeps the SafeActivity passed in and calls its gotoModifyPassword whenever the view it listens
 * on is clicked.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Opens the change-password page.
 */
class SafeModifyPasswordClickListener implements View.OnClickListener {
	final SafeActivity activity;

	SafeModifyPasswordClickListener(SafeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.gotoModifyPassword();
	}
}
