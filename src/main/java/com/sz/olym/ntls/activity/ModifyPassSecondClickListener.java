package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Clicks start the password change through submitPasswordChange.
 */
class ModifyPassSecondClickListener implements View.OnClickListener {
	final ModifyPassActivity activity;

	ModifyPassSecondClickListener(ModifyPassActivity modifyPassActivity) {
		activity = modifyPassActivity;
	}

	public void onClick(View view) {
		activity.submitPasswordChange();
	}
}
