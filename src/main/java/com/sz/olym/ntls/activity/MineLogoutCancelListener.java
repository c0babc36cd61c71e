/*
 * Handles the logout dialog's cancel button: it only dismisses the dialog, so the account stays
 * logged in and the activity stays as it is.
 */
package com.sz.olym.ntls.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class MineLogoutCancelListener implements MaterialDialog.SingleButtonCallback {
	final MineActivity activity;

	MineLogoutCancelListener(MineActivity mineActivity) {
		activity = mineActivity;
	}

	public void onClick(MaterialDialog dialog, DialogAction which) {
		dialog.dismiss();
	}
}
