/*
 * Reacts only to a finished pattern on the locker screen; the start, change and clear callbacks do
 * nothing. The outcome then picks one of three paths: log in again, send the user to account
 * verification once locked, or offer the fingerprint dialog.
 */
package com.sz.olym.ntls.activity;

import android.text.TextUtils;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternLockerView;

import java.util.List;

import app.security.AccountPrefs;
import app.types.PasswordOperation;
import app.util.PasswordUtil;
import app.vpn.KeyController;
import app.log.Logger2;

class PatternLockerListener implements OnPatternChangeListener {
	final PatternLockerActivity activity;

	PatternLockerListener(PatternLockerActivity patternLockerActivity) {
		activity = patternLockerActivity;
	}

	public void onStart(PatternLockerView view) {
	}

	public void onChange(PatternLockerView view, List<Integer> hitList) {
	}

	/**
	 * checkPattern decides the result. Both views receive its negation, and the message updates
	 * before any login or limit check.
	 */
	public void onComplete(PatternLockerView view, List<Integer> hitList) {
		boolean isChecked = activity.checkPattern(hitList);
		view.updateStatus(!isChecked);
		activity.indicatorView.updateState(hitList, !isChecked);
		activity.updateMessage();
		if (activity.settingType == PasswordOperation.VERIFY && isChecked
			&& !TextUtils.isEmpty(AccountPrefs.getInstance().getAccount())
			&& !TextUtils.isEmpty(AccountPrefs.getInstance().getPassword())) {
			// A verified pattern unlocks the stored password and logs in again
			String pattern = hitList.toString();
			// The hit list's toString text, e.g. "[0, 1, 2]" for three cells, is what is hashed
			// together with the stored password.
			String pwd = PasswordUtil
				.hashPassword(activity.getBaseContext(), AccountPrefs.getInstance().getPassword(), pattern);
			// Login uses the stored key type and account with the derived hash in place of the
			// plain password.
			new KeyController(activity).login(AccountPrefs.getInstance().getKeyTypeEnum(),
				AccountPrefs.getInstance().getAccount(), pwd);
		} else if ((activity.settingType == PasswordOperation.VERIFY
			|| activity.settingType == PasswordOperation.MODIFY) && activity.patternManager.isLocked()) {
			Logger2.log("error more than times with getsture");
			activity.gotoVerifyUser();
		} else {
			// Reached whenever neither branch above applies, for example every SET attempt
			// whatever the lock state, or a wrong verify before the limit is hit.
			activity.showFingerprintDialog();
		}
	}

	public void onClear(PatternLockerView view) {
	}
}
