/*
 * Dialog callback for LogConfigActivity that dismisses the dialog and asks
 * ActivityManager.restartPackage to restart this app's package. It then starts the package's
 * launch intent with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.sz.olym.ntls.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

class RestartAppListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
	final LogConfigActivity activity;

	RestartAppListener(LogConfigActivity logConfigActivity) {
		activity = logConfigActivity;
	}

	@Override
	public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
		dialog.dismiss();

		((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.restartPackage(activity.getPackageName());
		// The launch intent must be non-null for addFlags to succeed.
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
