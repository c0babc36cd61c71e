/*
 * Settings page with a single switch for log-file output. Turning it on goes through
 * checkStoragePermission. If write storage is already granted, enableLogFile runs at once;
 * otherwise both storage permissions are requested with code 1, and enableLogFile runs only when
 * onRequestPermissionsResult sees the first result granted. enableLogFile saves the setting and
 * asks whether to restart: cancel goes to RestartCancelListener, OK goes to RestartAppListener.
 */
package com.sz.olym.ntls.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.security.AccountPrefs;
import app.ui.common.DialogHelper;
import app.update.ResourceUtil;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.SettingLinearLayout;

public class LogConfigActivity extends BaseActivity{

    public SettingLinearLayout logFileLayout;

    /**
     * onRequestPermissionsResult looks only at grantResults[0], which answers the first entry of
     * this array.
     */
    private static String[] storagePermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_log_config);
        logFileLayout = findViewById(R.id.log_file_layout);

        boolean enabled = AccountPrefs.getInstance().isLogFileEnabled();

        logFileLayout.setOnCheckedChangeListener(new LogFileSwitchListener(this));
        logFileLayout.setSwitchValue(enabled);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new LogConfigBackListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result array leaves AccountPrefs unchanged and shows no dialog.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableLogFile();
        }
    }

    public void checkStoragePermission(Activity activity) {
        // Any exception from the permission calls is printed and dropped, and the setting stays
        // unchanged.
        try {
            boolean permission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (!permission) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 1);
            } else {
                enableLogFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goBack(){
        finish();
    }

    private void enableLogFile(){
        // The setting is saved before the dialog appears, so it stays on whichever button the user
        // picks.
        AccountPrefs.getInstance().updateLogFile(true);
        DialogHelper.showConfirmDialog(LogConfigActivity.this, "温馨提示", "日志文件设置完成，需要对程序进行重启才能生效，是否现在执行", true, ResourceUtil.getString2(R.string.dialog_cancle), new RestartCancelListener(LogConfigActivity.this), ResourceUtil.getString2(R.string.dialog_ok), new RestartAppListener(LogConfigActivity.this));
    }
}
