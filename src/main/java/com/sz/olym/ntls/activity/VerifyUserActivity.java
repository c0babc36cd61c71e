/*
 * Password re-entry for the saved account. The account field shows the AccountPrefs value and is
 * disabled, and submit runs VerifyUserLoginTask on the thread pool behind a loading dialog. The
 * LoginNavigator callbacks report back. Errors and messages are toasted through UI-thread tasks,
 * and success goes to VerifyUserSuccessTask. onAutoLogin opens VerifyActivity with request code 1.
 * When that screen returns result 2, this screen passes result 2 on and finishes.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;

import app.security.AccountPrefs;
import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import app.ui.view.LoginNavigator;
import app.vpn.KeyController;

/**
 * Re-enters the password for the stored account. When asked via onAutoLogin(), it hands off to
 * VerifyActivity.
 */
public class VerifyUserActivity extends BaseActivity implements LoginNavigator {

    public NtlsLinearLayout accountLayout;
    public NtlsLinearLayout passwordLayout;
    private AccountPrefs accountPrefs;
    KeyController keyController;
    /**
     * Read from the "Is_Verify_Finger_Code" extra. When true, VerifyUserSuccessTask opens
     * MainActivity instead of only finishing, and the value is forwarded to VerifyActivity.
     */
    boolean isVerifyFingerCode = false;

    public void goBack() {
        this.finish();
    }

    public void submit() {
        String account = this.accountLayout.getText();
        String password = this.passwordLayout.getText();
        // Only the password is checked; the account comes from the disabled field that initViews
        // fills.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this.getBaseContext(), ResourceUtil.getString2(R.string.must_input_user_password_string));
        } else {
            // A fresh KeyController is made for each submit, and it must be in place before
            // VerifyUserLoginTask reads it. The task sets the key service up with the stored
            // server before it logs in.
            this.keyController = new KeyController(this);
            LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.login_to_system_string), this);
            ThreadPool.getInstance().execute(new VerifyUserLoginTask(this, account, password));
        }
    }

    @Override
    public void initViews() {
        this.isVerifyFingerCode = this.getIntent().getBooleanExtra("Is_Verify_Finger_Code", this.isVerifyFingerCode);
        this.accountPrefs = AccountPrefs.getInstance();
        this.accountLayout.setContentEnable(false);
        this.accountLayout.setContentText(this.accountPrefs.getAccount());
        this.passwordLayout.setPasswordInputType();
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_verify_user);
        this.accountLayout = findViewById(R.id.verify_user_account_layout);
        this.passwordLayout = findViewById(R.id.verify_user_password_layout);
        findViewById(R.id.toolbar_left_btn).setOnClickListener(new VerifyUserBackClickListener(this));
        findViewById(R.id.verify_user_submit_button).setOnClickListener(new VerifyUserSubmitListener(this));
    }

    @Override
    public void onLoginError(String error) {
        this.runOnUiThread(new VerifyUserFailTask(this, error));
    }

    @Override
    public void onLoginSuccess() {
        this.runOnUiThread(new VerifyUserSuccessTask(this));
    }

    /**
     * VerifyUserErrorTask dismisses the loading dialog as well as showing the toast, so this also
     * ends any login wait.
     */
    public void showMessage(String message) {
        this.runOnUiThread(new VerifyUserErrorTask(this, message));
    }

    @Override
    public void onAutoLogin() {
        // The loading dialog that submit opened is closed before VerifyActivity starts.
        LoadingManager.getInstance().dismiss();
        String account = this.accountLayout.getText();
        String password = this.passwordLayout.getText();
        Intent intent = new Intent(this, VerifyActivity.class);
        intent.putExtra("Olym_Login_New_User_Account_String", account);
        intent.putExtra("Olym_Login_New_User_Password_String", password);
        intent.putExtra("Is_Verify_Finger_Code", this.isVerifyFingerCode);
        // Request code 1 is the one onActivityResult matches.
        this.startActivityForResult(intent, 1);
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result, such as the cancel result when the user backs out of
        // VerifyActivity, leaves this screen open.
        if (requestCode == 1 && resultCode == 2) {
            this.setResult(2);
            this.finish();
        }
    }
}
