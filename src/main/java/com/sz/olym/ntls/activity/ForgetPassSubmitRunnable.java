/*
 * Pool task that asks the activity's AccountLogin to send a reset code to the account. On success
 * it returns to the UI thread with ForgetPassSuccessRunnable; on PMException it returns with
 * ForgetPassErrorRunnable.
 */
package com.sz.olym.ntls.activity;

import com.galvenia.smw.keymanager.sdk.exception.PMException;

class ForgetPassSubmitRunnable implements Runnable{

    final ForgetPassActivity activity;
    final String account;

    ForgetPassSubmitRunnable(ForgetPassActivity activity, String account){
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void run() {
        try {
            // This runs on a pool thread, so both outcomes reach the views only through
            // runOnUiThread.
            activity.accountLogin.sendResetCode(account, null);
            activity.runOnUiThread(new ForgetPassSuccessRunnable(this));
        } catch (PMException e) {
            e.printStackTrace();
            activity.runOnUiThread(new ForgetPassErrorRunnable(this, e));
        }
    }
}
