package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's closeActivity.
 */
class NtlsConfigBackListener implements View.OnClickListener {
	final NtlsConfigActivity activity;

	NtlsConfigBackListener(NtlsConfigActivity ntlsConfigActivity) {
		activity = ntlsConfigActivity;
	}

	public void onClick(View view) {
		activity.closeActivity();
	}
}
