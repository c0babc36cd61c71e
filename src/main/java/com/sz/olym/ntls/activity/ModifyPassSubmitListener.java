/*
 * Click handler for the password-change form; each click runs the activity's submitPasswordChange
 * and reads nothing from the view itself.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Clicks start the password change through submitPasswordChange.
 */
class ModifyPassSubmitListener implements View.OnClickListener {
	final ModifyPassActivity activity;

	ModifyPassSubmitListener(ModifyPassActivity modifyPassActivity) {
		activity = modifyPassActivity;
	}

	public void onClick(View view) {
		activity.submitPasswordChange();
	}
}
