package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's finishWithResult.
 */
class PatternLockerBackListener implements View.OnClickListener {
	final PatternLockerActivity activity;

	PatternLockerBackListener(PatternLockerActivity patternLockerActivity) {
		activity = patternLockerActivity;
	}

	public void onClick(View view) {
		activity.finishWithResult();
	}
}
