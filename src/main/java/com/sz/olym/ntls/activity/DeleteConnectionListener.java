/*
 * Confirm-button callback for deleting the connection at a fixed position in
 * MainActivity.configList. It dismisses the dialog first. If the config is the active one, a toast
 * refuses the delete. Otherwise the config is deleted through configDao, and on success it is
 * removed from the list and message 257 is sent so MainHandler redraws the list.
 */
package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;

import app.model.ConnectionConfig;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class DeleteConnectionListener implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;
    final int position;

    DeleteConnectionListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction which) {
        materialDialog.dismiss();
        // The position is read when the button is pressed, so configList must not have shifted
        // since this callback was built.
        ConnectionConfig connectionConfig = this.activity.configList.get(this.position);
        if (this.activity.isActiveConfig(connectionConfig)) {
            ToastUtils.showToast(this.activity.getBaseContext(), ResourceUtil.getString2(R.string.please_disconnect_ntls_str));
        } else if (this.activity.configDao.delete(connectionConfig)) {
            this.activity.configList.remove(connectionConfig);
            // When the deleted config was the selected one, the first remaining config is marked
            // selected and saved. Other configs' flags are left as they are.
            if (connectionConfig.getSelected() && this.activity.configList.size() > 0) {
                ConnectionConfig config = this.activity.configList.get(0);
                config.setSelected(true);
                this.activity.configDao.update(config);
            }
            ToastUtils.showToast(this.activity.getBaseContext(), ResourceUtil.getString2(R.string.ntls_delete_success_string));
            this.activity.uiHandler.sendEmptyMessage(257);
        }
    }
}
