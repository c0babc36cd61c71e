package com.sz.olym.ntls.activity;

import android.os.Handler;
import android.os.Message;

import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;

/**
 * Main-thread handler for SubmitDataActivity's submit: it ends the loading dialog, then 0x0201
 * opens the auth-complete screen and 0x0202 toasts the message carried in obj.
 */
class SubmitDataHandler extends Handler {
	final SubmitDataActivity activity;

	SubmitDataHandler(SubmitDataActivity submitDataActivity) {
		activity = submitDataActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		LoadingManager.getInstance().dismiss();

		switch (msg.what) {
			case 0x0201 :
				activity.openAuthCompleteActivity();
				break;

			case 0x0202 :
				// For 0x0202, obj must be a String; any other type throws ClassCastException here.
				ToastUtils.showToast(activity.context, (String) msg.obj);
				break;
			default :
				break;
		}
	}
}
