/*
 * Applies a VPN status to MainActivity's connect button. Connected and disconnected reset the
 * button and set the disconnect or connect prompt. Connecting and disconnecting start the
 * connecting animation. Any other status leaves the screen unchanged. The task touches views, so
 * it must run on the UI thread.
 */
package com.sz.olym.ntls.activity;

import android.util.Log;

import com.galvenia.smw.ntls.PMVPNStatus;
import com.sz.olym.ntls.R;

import org.greenrobot.eventbus.EventBus;

import app.options.AppOptions;
import app.update.ResourceUtil;

class VpnStatusUpdateTask implements Runnable {
    final MainActivity activity;
    final PMVPNStatus status;

    VpnStatusUpdateTask(MainActivity activity, PMVPNStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        if (this.status == PMVPNStatus.VPN_CONNECTED) {
            this.activity.resetConnectButton();
            this.activity.connectButton.setText(ResourceUtil.getString2(R.string.touch_to_disconnect_string));
            Log.d("weyko", "exitAction----->CONNECTED");
        } else if (this.status == PMVPNStatus.VPN_DISCONNECTED) {
            Log.d("weyko", "exitAction----->disConnected");
            // When exitSuppressed is set, a disconnect also posts an AppOptions event with enabled
            // set to true on the default EventBus, for whatever subscriber handles that type.
            if (MainActivity.exitSuppressed) {
                AppOptions optionItem = new AppOptions();
                optionItem.enabled = true;
                EventBus.getDefault().post(optionItem);
            }
            this.activity.resetConnectButton();
            this.activity.connectButton.setText(ResourceUtil.getString2(R.string.touch_to_connect_string));
        } else if (this.status == PMVPNStatus.VPN_DISCONNECTING) {
            Log.d("weyko", "exitAction----->VPN_DISCONNECTING");
            this.activity.startConnectingAnimation();
        } else if (this.status == PMVPNStatus.VPN_CONNECTING) {
            Log.d("weyko", "exitAction----->VPN_CONNECTING");
            this.activity.startConnectingAnimation();
        }
    }
}
