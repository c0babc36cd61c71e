/*
 * Handler bound to AboutUsActivity. Message code 259 shows a toast with the connecting string on
 * the activity's base context, and every other code is ignored once the base Handler has seen it.
 */
package com.sz.olym.ntls.activity;

import android.os.Handler;
import android.os.Message;

import com.sz.olym.ntls.R;

import app.ui.common.ToastUtils;
import app.update.ResourceUtil;

class AboutUsHandler extends Handler {
    final AboutUsActivity activity;

    AboutUsHandler(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 259:
                ToastUtils.showToast(this.activity.getBaseContext(), ResourceUtil.getString2(R.string.ntls_doing_connect_string));
                break;
        }
    }
}
