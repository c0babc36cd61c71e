/*
 * Turns a user toggle of the switch into a pattern-locker request: checking asks to SET a pattern
 * and unchecking asks to CLOSE it, each passed as the operation's int value.
 */
package com.sz.olym.ntls.activity;

import android.widget.CompoundButton;

import app.types.PasswordOperation;

class FingerCodeSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final FingerCodeActivity activity;

	FingerCodeSwitchListener(FingerCodeActivity fingerCodeActivity) {
		activity = fingerCodeActivity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only react to changes made by the user
		if (buttonView.isPressed()) {
			if (isChecked) {
				activity.openPatternLocker(PasswordOperation.SET.getValue());
			} else {
				activity.openPatternLocker(PasswordOperation.CLOSE.getValue());
			}
		}
	}
}
