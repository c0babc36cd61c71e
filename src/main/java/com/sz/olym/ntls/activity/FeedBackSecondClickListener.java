package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's submitFeedback.
 */
class FeedBackSecondClickListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackSecondClickListener(FeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	public void onClick(View view) {
		activity.submitFeedback();
	}
}
