package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * The account row's title picks the country code (request 10101).
 */
class ForgetPassTitleClickListener implements View.OnClickListener {
	final ForgetPassActivity activity;

	ForgetPassTitleClickListener(ForgetPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.startActivityForResult(new android.content.Intent(activity, CountrySelectActivity.class), 10101);
	}
}
