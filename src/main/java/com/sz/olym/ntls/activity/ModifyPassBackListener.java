/*
 * Forwards every click on its view to the modify-password activity's finishWithResult method.
 */
package com.sz.olym.ntls.activity;

import android.view.View;

class ModifyPassBackListener implements View.OnClickListener {
	final ModifyPassActivity activity;

	ModifyPassBackListener(ModifyPassActivity modifyPassActivity) {
		activity = modifyPassActivity;
	}

	public void onClick(View view) {
		activity.finishWithResult();
	}
}
