/*
 * Broadcast receiver that sorts the device's connectivity into Wi-Fi, mobile or none, notes
 * whether a VPN network is connected, and passes both to PMVPN.netWorkChange on every broadcast.
 * Before Android 5.0 it checks the Wi-Fi and mobile entries directly; from 5.0 on it scans every
 * network entry.
 */
package com.galvenia.smw.ntls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

// 定义接收网络变化后发送广播BroadCastReceiver
class PMVPNNetworkReceiver extends BroadcastReceiver {
    private long lastReceiverTime = 0;

    // 接收网络变化后的广播，回调给ntls，ntls框架根据当前网络情况，做进一步处理
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isVPN = false;
        // Stays TYPE_EMPTY when nothing matches, and on older systems also when Wi-Fi and mobile
        // are both connected.
        PMVPNNetworkType currentNetwork = PMVPNNetworkType.TYPE_EMPTY;
        //android5.0以下版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager cmg = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = cmg.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cmg.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A device with no mobile radio (a Wi-Fi-only tablet) has no mobile network info.
            boolean mobileConnected = mobile != null && mobile.isConnected();
            if (wifi.isConnected() && !mobileConnected) {
                currentNetwork = PMVPNNetworkType.TYPE_WIFI;
            } else if (!wifi.isConnected() && mobileConnected) {
                currentNetwork = PMVPNNetworkType.TYPE_MOBILE;
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Later entries overwrite earlier ones: with Wi-Fi and mobile both connected,
                    // the type of whichever entry comes last in the array wins.
                    if (info[i].getType() == ConnectivityManager.TYPE_WIFI && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        currentNetwork = PMVPNNetworkType.TYPE_WIFI;
                    }
                    if (info[i].getType() == ConnectivityManager.TYPE_MOBILE && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        currentNetwork = PMVPNNetworkType.TYPE_MOBILE;
                    }

                    // Checked separately from the network type, so a connected VPN is reported
                    // together with the underlying network.
                    if (info[i].getType() == ConnectivityManager.TYPE_VPN && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isVPN = true;
                    }
                }

            }
        }

        PMVPN.netWorkChange(currentNetwork, isVPN);
        return;
    }

}
