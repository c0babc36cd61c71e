/*
 * Bridges DeviceRegistrar's result callbacks to the activity's uiHandler: success sends message
 * 257, and an error sends 258 with the text in obj for ModifyPassHandler.
 */
package com.sz.olym.ntls.activity;

import android.os.Message;

import app.ui.view.RegisterView;

class ModifyPassCallback implements RegisterView {
	final ModifyPassRunnable task;

	ModifyPassCallback(ModifyPassRunnable modifyPassRunnable) {
		task = modifyPassRunnable;
	}

	public void onSuccess() {
		task.activity.uiHandler.sendEmptyMessage(257);
	}

	public void onError(String msg) {
		Message message = task.activity.uiHandler.obtainMessage(258);
		message.obj = msg;
		task.activity.uiHandler.sendMessage(message);
	}
}
