package com.sz.olym.ntls.activity;

import app.dialog.core.AppDialog;
import app.dialog.core.DialogButton;

/**
 * Only dismisses the dialog. No logout or other action happens.
 */
class MineLogoutCancelListener implements AppDialog.ButtonCallback {
	final MineActivity activity;

	MineLogoutCancelListener(MineActivity mineActivity) {
		activity = mineActivity;
	}

	public void onClick(AppDialog mDialog, DialogButton which) {
		mDialog.dismiss();
	}
}
