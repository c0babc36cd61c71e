package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's goBack.
 */
class FeedBackBackListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackBackListener(FeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	public void onClick(View view) {
		activity.goBack();
	}
}
