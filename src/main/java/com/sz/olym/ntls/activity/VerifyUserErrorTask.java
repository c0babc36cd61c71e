/*
 * Runnable used by VerifyUserActivity.showMessage. It first dismisses the shared loading dialog
 * and then toasts the message if it is non-empty, so a null or empty message only closes the
 * dialog.
 */
package com.sz.olym.ntls.activity;

import android.text.TextUtils;

import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;

class VerifyUserErrorTask implements Runnable {
    final VerifyUserActivity activity;
    final String message;

    VerifyUserErrorTask(VerifyUserActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        LoadingManager.getInstance().dismiss();
        if (!TextUtils.isEmpty(this.message)) {
            ToastUtils.showToast(this.activity.getBaseContext(), this.message);
        }
    }
}
