package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's submitFeedback.
 */
class FeedBackSubmitListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackSubmitListener(FeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	public void onClick(View view) {
		activity.submitFeedback();
	}
}
