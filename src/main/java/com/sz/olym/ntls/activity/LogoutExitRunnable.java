/*
 * Runs on the thread pool once logout is confirmed: it logs the account out with the application
 * key, sets MainActivity.exitSuppressed, then posts a visible, enabled AppOptions event on the
 * default EventBus.
 */
package com.sz.olym.ntls.activity;

import android.util.Log;

import com.sz.olym.ntls.base.OlymApplication;

import org.greenrobot.eventbus.EventBus;

import app.options.AppOptions;
import app.security.AccountPrefs;

class LogoutExitRunnable implements Runnable {
	final MineLogoutConfirmListener task;

	LogoutExitRunnable(MineLogoutConfirmListener exitTask) {
		task = exitTask;
	}

	public void run() {
		AccountPrefs.getInstance().logout(OlymApplication.pmKey);
		MainActivity.exitSuppressed = true;
		AppOptions options = new AppOptions();
		options.visible = true;
		options.enabled = true;
		Log.d("devtag", "exitAction----->start");
		EventBus.getDefault().post(options);
	}
}
