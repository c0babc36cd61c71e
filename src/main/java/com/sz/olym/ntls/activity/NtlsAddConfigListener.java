package com.sz.olym.ntls.activity;

import android.view.View;

/**
 * Forwards clicks on its view to the activity's openAddConfig.
 */
class NtlsAddConfigListener implements View.OnClickListener {
	final NtlsActivity activity;

	NtlsAddConfigListener(NtlsActivity ntlsActivity) {
		activity = ntlsActivity;
	}

	public void onClick(View view) {
		activity.openAddConfig();
	}
}
