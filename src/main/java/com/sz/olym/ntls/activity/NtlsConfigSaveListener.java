package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's saveConfig.
 */
class NtlsConfigSaveListener implements View.OnClickListener {
	final NtlsConfigActivity activity;

	NtlsConfigSaveListener(NtlsConfigActivity ntlsConfigActivity) {
		activity = ntlsConfigActivity;
	}

	public void onClick(View view) {
		activity.saveConfig();
	}
}
