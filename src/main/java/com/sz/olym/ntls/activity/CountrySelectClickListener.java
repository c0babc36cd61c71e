/*
 * Forwards every click on its view to the held country-select activity's onActionClick; no other
 * state is kept.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class CountrySelectClickListener implements View.OnClickListener {
	final CountrySelectActivity activity;

	CountrySelectClickListener(CountrySelectActivity countrySelectActivity) {
		activity = countrySelectActivity;
	}

	public void onClick(View view) {
		activity.onActionClick();
	}
}
