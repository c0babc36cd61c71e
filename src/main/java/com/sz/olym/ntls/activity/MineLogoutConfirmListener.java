package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;
import app.ui.common.LoadingManager;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import app.dialog.core.AppDialog;
import app.dialog.core.DialogButton;

class MineLogoutConfirmListener implements AppDialog.ButtonCallback {
	final MineActivity activity;

	MineLogoutConfirmListener(MineActivity mineActivity) {
		activity = mineActivity;
	}

	/**
	 * Dismisses the dialog and shows a loading indicator, then logs out on a pool thread rather
	 * than the UI thread.
	 */
	public void onClick(AppDialog mDialog, DialogButton which) {
		mDialog.dismiss();
		LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.logout_app_doing_string), activity);
		new ThreadPool().execute(new LogoutExitRunnable(this));
	}
}
