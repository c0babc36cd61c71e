/*
 * Second step of password recovery, where the user enters a new password and the code that was
 * sent. loadData inflates the layout and binds the three input rows and the get-code button.
 * initViews then creates the AccountLogin, reads the account from the intent and starts the resend
 * countdown. sendVerifyCode and submitNewPassword hand their network work to the shared ThreadPool
 * through FindPasswordSendCodeRunnable and FindPasswordTask, and both runnables receive this
 * activity.
 */
package com.sz.olym.ntls.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import app.ui.common.LoadingManager;
import app.ui.common.SendCodeTimer;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import app.vpn.AccountLogin;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;

/**
 * sets a new password for an account, confirmed by a verify code
 */
public class FindPasswordActivity extends BaseActivity{

    public NtlsLinearLayout newPasswordLayout;
    public NtlsLinearLayout confirmPasswordLayout;
    public NtlsLinearLayout verifyCodeLayout;
    public Button getCodeButton;

    AccountLogin accountLogin;
    /**
     * Comes from the find_password_account_string extra put by ForgetPassSuccessRunnable.
     * getStringExtra gives null if the extra is absent.
     */
    String account;

    SendCodeTimer sendCodeTimer;

    @Override
    public void initViews() {
        accountLogin = new AccountLogin();
        account =  getIntent().getStringExtra("find_password_account_string");

        // Reads getCodeButton, so loadData must already have assigned it. The 60000 ms countdown
        // starts as soon as the page opens, without any click.
        sendCodeTimer = new SendCodeTimer(this, 60000L, getCodeButton);
        sendCodeTimer.start();
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_find_password);

        newPasswordLayout = findViewById(R.id.find_password_newpass_layout);
        confirmPasswordLayout = findViewById(R.id.find_password_renewpass_layout);
        verifyCodeLayout = findViewById(R.id.find_password_verify_code_layout);
        getCodeButton = findViewById(R.id.find_password_getcode_btn);
        // Masks both password rows. The verify-code row keeps its default input type.
        newPasswordLayout.setPasswordInputType();
        confirmPasswordLayout.setPasswordInputType();

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new FindPasswordBackListener(this));
        //submit all info
        findViewById(R.id.find_password_btn).setOnClickListener(new FindPasswordSubmitListener(this));

        getCodeButton.setOnClickListener(new FindPasswordSendCodeListener(this));
    }

    /**
     * close this activity to back forget pass page
     */
    public void goBack(){
        finish();
    }

    /**
     * request a verify code for the account
     */
    public void sendVerifyCode(){
        // The request runs on a pool thread, so nothing here blocks the UI thread.
        ThreadPool.getInstance().execute(new FindPasswordSendCodeRunnable(this));
    }

    /**
     * check the input, then submit the new password together with the verify code
     */
    public void submitNewPassword(){
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // new password, fewer than 6 characters, mismatch with the confirm row, empty code. For
        // example, "abc12" (5 characters) fails the length check before the confirm row is
        // compared.
        String newPass = newPasswordLayout.getText();
        String renewPass = confirmPasswordLayout.getText();
        String verifyCode = verifyCodeLayout.getText();
        Context context = getBaseContext();
        if(TextUtils.isEmpty(newPass)) {
            ToastUtils.showToast(context, ResourceUtil.getString2(R.string.find_password_3_string));
            return;
        }
        if(newPass.length() < 6){
            ToastUtils.showToast(context, ResourceUtil.getString2(R.string.find_password_5_string));
            return;
        }
        if(!newPass.equals(renewPass)){
            ToastUtils.showToast(context, ResourceUtil.getString2(R.string.find_password_4_string));
            return;
        }
        if(TextUtils.isEmpty(verifyCode)){
            ToastUtils.showToast(context, ResourceUtil.getString2(R.string.find_password_6_string));
            return;
        }
        LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.login_to_system_string), this);
        // renewPass is passed here; the check at 126 has already made it equal to newPass. This
        // method never dismisses the loading dialog shown above.
        ThreadPool.getInstance().execute(new FindPasswordTask(this, renewPass, verifyCode));

    }
}
