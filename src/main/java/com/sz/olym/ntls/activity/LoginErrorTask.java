/*
 * Runnable for LoginActivity. It toasts the message when that message is non-empty, and then
 * always dismisses the shared loading dialog, so a null or empty message just closes the spinner.
 */
package com.sz.olym.ntls.activity;

import android.text.TextUtils;

import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;

class LoginErrorTask implements Runnable {
    final LoginActivity activity;
    final String message;

    LoginErrorTask(LoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(this.message)) {
            ToastUtils.showToast(this.activity.getBaseContext(), this.message);
        }
        LoadingManager.getInstance().dismiss();
    }
}
