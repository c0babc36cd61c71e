package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's goBack.
 */
class FeedBackFirstClickListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackFirstClickListener(FeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	public void onClick(View view) {
		activity.goBack();
	}
}
