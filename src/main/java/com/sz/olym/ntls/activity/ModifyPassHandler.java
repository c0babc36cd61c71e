/*
 * Handles the outcome of a password change on the thread whose looper this handler was bound to,
 * after ModifyPassCallback sends it; both outcomes hide the loading indicator first.
 */
package com.sz.olym.ntls.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sz.olym.ntls.R;
import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;

class ModifyPassHandler extends Handler {
	final ModifyPassActivity activity;

	ModifyPassHandler(ModifyPassActivity modifyPassActivity) {
		activity = modifyPassActivity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		// 257: password changed, 258: change failed with an optional message
		switch (message.what) {
			case 257:
				LoadingManager.getInstance().dismiss();
				ToastUtils.showToast(activity.getBaseContext(),
					ResourceUtil.getString2(R.string.modify_password_success_string));
				// Only success finishes the activity; a failure keeps it open so the user can try
				// again.
				activity.finish();
				return;
			case 258:
				LoadingManager.getInstance().dismiss();
				String errorText = (String) message.obj;
				// A null or empty error text gives no toast, so that failure only hides the
				// loading indicator.
				if (!TextUtils.isEmpty(errorText)) {
					ToastUtils.showToast(activity.getBaseContext(), errorText);
					return;
				}
				return;
			default:
				return;
		}
	}
}
