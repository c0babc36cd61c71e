package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's showCipherAlgDialog.
 */
class NtlsConfigThirdClickListener implements View.OnClickListener {
	final NtlsConfigActivity activity;

	NtlsConfigThirdClickListener(NtlsConfigActivity ntlsConfigActivity) {
		activity = ntlsConfigActivity;
	}

	public void onClick(View view) {
		activity.showCipherAlgDialog();
	}
}
