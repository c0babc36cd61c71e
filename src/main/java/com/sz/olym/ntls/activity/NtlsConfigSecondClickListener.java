package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's saveConfig.
 */
class NtlsConfigSecondClickListener implements View.OnClickListener {
	final NtlsConfigActivity activity;

	NtlsConfigSecondClickListener(NtlsConfigActivity ntlsConfigActivity) {
		activity = ntlsConfigActivity;
	}

	public void onClick(View view) {
		activity.saveConfig();
	}
}
