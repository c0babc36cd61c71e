/*
 * Runs on the UI thread after a reset code was sent. It first closes the loading dialog, then
 * branches on the account text. For an email it shows a one-button dialog whose OK is handled by
 * ForgetPassEmailSentListener; for anything else it opens FindPasswordActivity with the account in
 * an extra.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;

import app.ui.common.LoadingManager;
import app.ui.common.DialogHelper;
import app.update.ResourceUtil;
import app.update.ValidationUtil;
import com.sz.olym.ntls.R;

class ForgetPassSuccessRunnable implements Runnable {

    final ForgetPassSubmitRunnable outer;

    ForgetPassSuccessRunnable(ForgetPassSubmitRunnable outer){
        this.outer = outer;
    }

    @Override
    public void run() {
        LoadingManager.getInstance().dismiss();

        if(ValidationUtil.isEmail(outer.account)) {
            DialogHelper.showOptionDialog(outer.activity, ResourceUtil.getString2(R.string.forget_password_email_send_string),false,
                    ResourceUtil.getString2(R.string.dialog_ok), new ForgetPassEmailSentListener(this));
        }else {
            Intent intent = new Intent(outer.activity, FindPasswordActivity.class);
            intent.putExtra("find_password_account_string", outer.account);
            // Request code 0 has no branch of its own in ForgetPassActivity.onActivityResult, so
            // the forget page finishes when FindPasswordActivity returns.
            outer.activity.startActivityForResult(intent, 0);
        }
    }
}
