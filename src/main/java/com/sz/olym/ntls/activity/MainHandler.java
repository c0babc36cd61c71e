/*
 * Handler for MainActivity. Code 257 redraws the connection list through configAdapter. Codes 1025
 * and 1026 toast the text in message.obj, if there is any, and then disconnect the VPN. Every
 * other code does nothing.
 */
package com.sz.olym.ntls.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.ui.common.ToastUtils;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 257:
                this.activity.configAdapter.notifyDataSetChanged();
                return;
            case 1025:
            case 1026:
                // For these codes obj must be a String or null, or the cast throws. VpnCheckTask
                // sends 1026 with a bind error text.
                String msgText = (String) message.obj;
                if (!TextUtils.isEmpty(msgText)) {
                    ToastUtils.showToast(this.activity.getBaseContext(), msgText);
                }
                this.activity.disconnectVpn();
                return;
            default:
                return;
        }
    }
}
