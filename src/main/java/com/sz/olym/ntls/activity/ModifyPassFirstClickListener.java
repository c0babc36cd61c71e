package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Clicks call finishWithResult on the activity, not a plain finish.
 */
class ModifyPassFirstClickListener implements View.OnClickListener {
	final ModifyPassActivity activity;

	ModifyPassFirstClickListener(ModifyPassActivity modifyPassActivity) {
		activity = modifyPassActivity;
	}

	public void onClick(View view) {
		activity.finishWithResult();
	}
}
