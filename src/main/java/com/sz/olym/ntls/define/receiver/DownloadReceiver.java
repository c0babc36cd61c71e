/*
 * Reacts to two DownloadManager broadcasts. When a download completes, it resolves the downloaded
 * file, saves its path and download id in shared preferences and starts installing it as an APK.
 * When the download notification is clicked, it opens the system downloads list.
 */
package com.sz.olym.ntls.define.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.common.PrefStore;
import app.ui.common.SharedPrefStore;
import app.update.UpdateChecker;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        {
            // Reads the id as -1 when the extra is absent; DownloadManager then has no file for
            // that id.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadApkId);
            // getUriForDownloadedFile returns null when the download did not finish successfully
            // or is unknown, so nothing is stored or installed in that case.
            if (apkUri != null)
            {
                //获取apkPath路径
                String apkPath = UpdateChecker.getFilePath(context, apkUri);
                PrefStore prefStore = SharedPrefStore.getInstance(context);
                prefStore.put("Share_New_Version_APP_Path_String", apkPath); //app安装包本地路径
                prefStore.put("extra_download_id", downloadApkId);   //安装包本地id
                UpdateChecker.installApk(context,apkPath);
            }
        } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            Intent newIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
        }
    }
}
