/*
 * Click handler bound to one FingerCodeActivity, set at construction; every click calls its
 * openModifyPattern and does not read the view.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Starts changing the pattern.
 */
class FingerCodeModifyClickListener implements View.OnClickListener {
	final FingerCodeActivity activity;

	FingerCodeModifyClickListener(FingerCodeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.openModifyPattern();
	}
}
