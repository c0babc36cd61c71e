package com.sz.olym.ntls.activity;

/**
 * Leaves the result message on screen for a moment, then closes the pattern screen if the
 * controller's flow is complete.
 */
class PatternLockerTask implements Runnable {
	final PatternLockerActivity activity;

	PatternLockerTask(PatternLockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finishIfVerified();
			}
		});
	}
}
