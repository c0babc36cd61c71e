package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's finishWithResult.
 */
class PatternLockerFirstClickListener implements View.OnClickListener {
	final PatternLockerActivity activity;

	PatternLockerFirstClickListener(PatternLockerActivity patternLockerActivity) {
		activity = patternLockerActivity;
	}

	public void onClick(View view) {
		activity.finishWithResult();
	}
}
