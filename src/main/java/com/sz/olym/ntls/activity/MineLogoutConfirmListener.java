/*
 * Handles the logout dialog's confirm button: it closes the dialog, shows a loading indicator with
 * the logging-out string over MineActivity, then hands LogoutExitRunnable to the thread pool so
 * the logout work runs off the UI thread.
 */
package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;
import app.ui.common.LoadingManager;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class MineLogoutConfirmListener implements MaterialDialog.SingleButtonCallback {
	final MineActivity activity;

	MineLogoutConfirmListener(MineActivity mineActivity) {
		activity = mineActivity;
	}

	public void onClick(MaterialDialog dialog, DialogAction which) {
		dialog.dismiss();
		LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.logout_app_doing_string), activity);
		ThreadPool.getInstance().execute(new LogoutExitRunnable(this));
	}
}
