/*
 * Forwards every click on its view to the held capture activity's onActionClick method.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
	final CaptureActivity activity;

	CaptureClickListener(CaptureActivity captureActivity) {
		activity = captureActivity;
	}

	public void onClick(View view) {
		activity.onActionClick();
	}
}
