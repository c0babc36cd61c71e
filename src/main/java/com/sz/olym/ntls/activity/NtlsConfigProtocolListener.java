package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's showProtocolDialog.
 */
class NtlsConfigProtocolListener implements View.OnClickListener {
	final NtlsConfigActivity activity;

	NtlsConfigProtocolListener(NtlsConfigActivity ntlsConfigActivity) {
		activity = ntlsConfigActivity;
	}

	public void onClick(View view) {
		activity.showProtocolDialog();
	}
}
