package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's showCipherAlgDialog.
 */
class NtlsConfigCipherAlgListener implements View.OnClickListener {
	final NtlsConfigActivity activity;

	NtlsConfigCipherAlgListener(NtlsConfigActivity ntlsConfigActivity) {
		activity = ntlsConfigActivity;
	}

	public void onClick(View view) {
		activity.showCipherAlgDialog();
	}
}
