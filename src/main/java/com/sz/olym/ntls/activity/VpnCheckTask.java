/*
 * Background check that reports this device's id through MainActivity.vpnManager. A non-zero
 * return is turned into a bind error text and sent to uiHandler as code 1026, where MainHandler
 * toasts it and disconnects the VPN. A PMException is only logged.
 */
package com.sz.olym.ntls.activity;

import android.os.Message;

import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.base.OlymApplication;

import app.update.BindErrorMessages;

class VpnCheckTask implements Runnable {
    final MainActivity activity;

    VpnCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A non-zero result is an error code
            int res = this.activity.vpnManager.reportDeviceId(OlymApplication.deviceId);
            if (res != 0) {
                Message msg = this.activity.uiHandler.obtainMessage(1026);
                // BindErrorMessages maps the code to its text, and the text goes in obj because
                // MainHandler casts obj to String.
                msg.obj = BindErrorMessages.getBindErrorMessage(res);
                this.activity.uiHandler.sendMessage(msg);
            }
        } catch (PMException e) {
            e.printStackTrace();
        }
    }
}
