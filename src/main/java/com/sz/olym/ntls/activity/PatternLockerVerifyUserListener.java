package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's gotoVerifyUser.
 */
class PatternLockerVerifyUserListener implements View.OnClickListener {
	final PatternLockerActivity activity;

	PatternLockerVerifyUserListener(PatternLockerActivity patternLockerActivity) {
		activity = patternLockerActivity;
	}

	public void onClick(View view) {
		activity.gotoVerifyUser();
	}
}
