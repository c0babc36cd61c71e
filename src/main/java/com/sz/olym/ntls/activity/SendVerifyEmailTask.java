package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;

import app.ui.common.ToastUtils;
import app.update.ResourceUtil;

/**
 * Shows the send_verify_email string as a toast. It keeps no state beyond the activity.
 */
class SendVerifyEmailTask implements Runnable {
    final LoginActivity activity;

    SendVerifyEmailTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToast(this.activity.getBaseContext(), ResourceUtil.getString2(R.string.send_verify_email));
    }
}
