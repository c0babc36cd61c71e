/*
 * Password change form: submitPasswordChange checks the three fields, shows a loading dialog and
 * runs ModifyPassRunnable on the shared ThreadPool, with ModifyPassHandler on uiHandler for
 * main-thread work. When started with the wait-for-result extra, it also acts as the application
 * listener. In that mode finishWithResult returns result 0x0003, which MainActivity handles for
 * request 0x0001 by disconnecting.
 */
package com.sz.olym.ntls.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.base.OlymApplication;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;

import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import app.update.ThreadPool;

import app.client.shared.core.listener.AppListener;

public class ModifyPassActivity extends BaseActivity implements AppListener {
	public NtlsLinearLayout oldPasswordLayout;
	public NtlsLinearLayout newPasswordLayout;
	public NtlsLinearLayout confirmPasswordLayout;
	public LinearLayout changePassLayout;

	/**
	 * Read once in initViews; it decides the listener cleanup in onDestroy and the result code in
	 * finishWithResult.
	 */
	private boolean waitForResult;
	Handler uiHandler = new ModifyPassHandler(this);

	/**
	 * When "Modify_Pass_WaitFor_Result" is set, this activity becomes the application listener
	 * until it is destroyed, and change_pass_layout is shown.
	 */
	@Override
	public void initViews() {
		waitForResult = getIntent().getBooleanExtra("Modify_Pass_WaitFor_Result", false);
		if (waitForResult) {
			OlymApplication.getInstance().setAppListener(this);
			changePassLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (waitForResult) {
			// Clears the listener only when initViews set it.
			OlymApplication.getInstance().setAppListener(null);
		}
	}

	@Override
	public void loadData() {
		setContentView(R.layout.activity_modify_pass);
		oldPasswordLayout = findViewById(R.id.old_password_layout);
		newPasswordLayout = findViewById(R.id.new_password_layout);
		confirmPasswordLayout = findViewById(R.id.comfirm_password_layout);
		changePassLayout = findViewById(R.id.change_pass_layout);

		// Masks the input in all three fields.
		oldPasswordLayout.setPasswordInputType();
		newPasswordLayout.setPasswordInputType();
		confirmPasswordLayout.setPasswordInputType();

		findViewById(R.id.toolbar_left_btn).setOnClickListener(new ModifyPassBackListener(this));
		findViewById(R.id.modify_password_submit_button).setOnClickListener(new ModifyPassSubmitListener(this));
	}

	public void finishWithResult() {
		if (waitForResult) {
			// Without wait-for-result mode the activity finishes with no explicit result.
			setResult(0x0003);
		}

		finish();
	}

	public void submitPasswordChange() {
		String oldPassText = oldPasswordLayout.getText();
		String newPassText = newPasswordLayout.getText();
		String passMatchText = confirmPasswordLayout.getText();

		// Checks run in order and the first failure toasts and stops: empty old, empty new, empty
		// confirm, new shorter than 6 characters, then mismatch. Example: a new password "abc12"
		// has 5 characters and is rejected before the match check.
		if (TextUtils.isEmpty(oldPassText)) {
			ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.old_password_hint_string));
			return;
		}

		if (TextUtils.isEmpty(newPassText)) {
			ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.new_password_hint_string));
			return;
		}

		if (TextUtils.isEmpty(passMatchText)) {
			ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.comfirm_password_hint_string));
			return;
		}

		if (newPassText.length() < 6) {
			ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.password_short_string));
			return;
		}

		if (!newPassText.equals(passMatchText)) {
			ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.different_password_string));
			return;
		}

		LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.modify_password_doing_string), this);
		// The confirm text is sent as the new password; after the check above it equals
		// newPassText.
		ThreadPool.getInstance().execute(new ModifyPassRunnable(this, oldPassText, passMatchText));
	}
}
