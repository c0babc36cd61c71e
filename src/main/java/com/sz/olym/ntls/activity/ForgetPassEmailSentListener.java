package com.sz.olym.ntls.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The "mail sent" dialog's button: closes the dialog and the forgotten-password page.
 */
class ForgetPassEmailSentListener implements MaterialDialog.SingleButtonCallback {
	final ForgetPassSuccessRunnable runnable;

	ForgetPassEmailSentListener(ForgetPassSuccessRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		dialog.dismiss();
		runnable.outer.activity.finish();
	}
}
