/*
 * Shows the SSO server layout while the switch is checked and sets it to GONE, freeing its space,
 * when unchecked; every checked change is acted on, programmatic ones included.
 */
package com.sz.olym.ntls.activity;

import android.view.View;
import android.widget.CompoundButton;

class NtlsConfigVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final NtlsConfigActivity activity;

	NtlsConfigVisibilityListener(NtlsConfigActivity ntlsConfigActivity) {
		activity = ntlsConfigActivity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.ssoServerLayout.setVisibility(View.VISIBLE);
		} else {
			activity.ssoServerLayout.setVisibility(View.GONE);
		}
	}
}
