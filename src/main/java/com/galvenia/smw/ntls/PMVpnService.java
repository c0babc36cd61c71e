/*
 * Runs the VPN service for PMVPN. On Android O and later each start command creates a
 * low-importance notification channel and moves the service to the foreground, with titles and
 * text taken from PMVPN's configuration. Binding returns a binder only for the VpnService action,
 * and that binder treats the last-call transaction as a revocation: it stops the service and tells
 * PMVPN's permission listener. The service also stops itself when revoked or when its task is
 * removed.
 */
package com.galvenia.smw.ntls;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;

public class PMVpnService extends VpnService {

    private static final int PMVPN_NOTIFICATION_ID = 0x02;

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        // Any other action, or a null intent, gets no binder.
        if (intent != null && "android.net.VpnService".equals(action)) {
            return new ServiceBinder();
        }
        return null;
    }

    @Override
    public void onRevoke() {
        this.stopSelf();
    }

    private class ServiceBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == IBinder.LAST_CALL_TRANSACTION) {
                onRevoke();
                PMVPN.getPermissionListener().vpnRevoke();
            }
            // Returns false for every code, including the revocation one.
            return false;
        }

        public PMVpnService getService() {
            return PMVpnService.this;
        }

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = PMVPN.getVpnContext().getPackageName();
            String name = PMVPN.getVpnConfig().getVpnServiceName();
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            startForeground(PMVPN_NOTIFICATION_ID,
                    new Notification.Builder(this, channelId).setWhen(System.currentTimeMillis()).setTicker(PMVPNConfig.getVpnServiceStartTitle()).setContentTitle(PMVPN.getVpnConfig().getVpnServiceNotifyTitle()).setContentText(PMVPN.getVpnConfig().getVpnServiceNotifyContent()).build());
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        stopSelf();
    }

}
