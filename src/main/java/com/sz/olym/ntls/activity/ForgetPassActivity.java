/*
 * First step of password recovery: the user enters a phone number or an email, and submit sends a
 * reset code. submitAccount rejects an empty account, shows the loading dialog and hands the text
 * to ForgetPassSubmitRunnable on the ThreadPool. That runnable's success and error handlers return
 * to the UI thread and dismiss the dialog. emailMode only changes the account row's title and
 * hint; ForgetPassSuccessRunnable chooses between the email path and the phone path by checking
 * the text itself.
 */
package com.sz.olym.ntls.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.security.AccountPrefs;
import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import app.vpn.AccountLogin;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;

public class ForgetPassActivity extends BaseActivity{

    public NtlsLinearLayout accountLayout;

    AccountLogin accountLogin;

    /**
     * False at start, so the page opens in phone mode.
     */
    private boolean emailMode;

    /**
     * Title shown in phone mode: the label_phone_number string at first, then the country code
     * returned by CountrySelectActivity.
     */
    private String phoneTitle;

    @Override
    public void initViews() {
        accountLogin = new AccountLogin();
        phoneTitle = ResourceUtil.getString2(R.string.label_phone_number);
        // Uses accountLayout, so loadData must have run before this.
        accountLayout.setTitleClickListener(new ForgetPassTitleClickListener(this));
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_forget_pass);
        accountLayout = findViewById(R.id.forget_password_account_layout);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new ForgetPassBackListener(this));
        findViewById(R.id.forget_password_submit_button).setOnClickListener(new ForgetPassSubmitListener(this));

        findViewById(R.id.forget_login_by_other_button).setOnClickListener(new ForgetPassLoginByOtherListener(this));
    }

    /**
     * Each call flips the mode, so two taps return to phone mode with phoneTitle restored as the
     * title. The View argument is not used.
     */
    public void loginByButtonOnclick(View view){

        emailMode = !emailMode;
        if(emailMode) {
            accountLayout.setTitleText(ResourceUtil.getString2(R.string.login_email_text));
            accountLayout.setContentHintText(ResourceUtil.getString2(R.string.login_email_hint_text));
            ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.change_for_mail_mode_text));
        }else{
            accountLayout.setTitleText(phoneTitle);
            accountLayout.setContentHintText(ResourceUtil.getString2(R.string.login_phone_number_hint_text));
            ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.change_for_phone_mode_text));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request/result pair closes this page. That includes a country pick that does
        // not return RESULT_OK, and the return from FindPasswordActivity, which
        // ForgetPassSuccessRunnable starts with request code 0.
        if(requestCode == 10101 && resultCode == Activity.RESULT_OK){
            // The chosen calling code becomes the account row's title in phone mode.
            phoneTitle = data.getStringExtra(CountrySelectActivity.COUNTRY_CODE_KEY);
            AccountPrefs.getInstance().setCountryCode(phoneTitle);
            if(!emailMode) {
                accountLayout.setTitleText(phoneTitle);
            }
        }
        else{
            finish();
        }
    }

    /**
     * close this page
     */
    public void goBack(){
        finish();
    }

    public void submitAccount(){
        // Only emptiness is checked here. The same text is sent in phone mode and in email mode.
        String account = accountLayout.getText();
        if(TextUtils.isEmpty(account)){
            ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.forget_password_account_notnull_string));
            return;
        }
        LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.login_to_system_string), this);
        ThreadPool.getInstance().execute(new ForgetPassSubmitRunnable(this, account));
    }
}
