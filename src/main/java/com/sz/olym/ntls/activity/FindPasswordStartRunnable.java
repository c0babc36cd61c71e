/*
 * Starts the activity's send-code countdown timer, posted only after sendResetCode returns without
 * a PMException.
 */
package com.sz.olym.ntls.activity;

class FindPasswordStartRunnable implements Runnable {
	final FindPasswordSendCodeRunnable outer;

	FindPasswordStartRunnable(FindPasswordSendCodeRunnable submitTask) {
		outer = submitTask;
	}

	public void run() {
		outer.activity.sendCodeTimer.start();
	}
}
