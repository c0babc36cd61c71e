/*
 * Second step of login. It shows the account, sends verification codes through KeyController, and
 * submits the entered code on the thread pool. initViews reads the account and password extras and
 * starts a 60-second resend countdown straight away. sendCode and onSaveSuccess restart that
 * countdown, while onSaveError and stopCountdown end it through the timer's onFinish. The two
 * login callbacks move their screen work onto the UI thread with runOnUiThread.
 */
package com.sz.olym.ntls.activity;

import android.text.TextUtils;
import android.widget.Button;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.ActivityStarter;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;

import app.ui.common.LoadingManager;
import app.ui.common.SendCodeTimer;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import app.ui.view.LoginNavigator;
import app.vpn.KeyController;

/**
 * Code step of login. The account and password arrive as extras from
 * VerifyUserActivity.onAutoLogin(), and the result is reported back through setResult(2).
 */
public class VerifyActivity extends BaseActivity implements LoginNavigator {

    public Button sendCodeButton;
    public Button submitButton;
    public NtlsLinearLayout accountLayout;
    public NtlsLinearLayout codeLayout;
    KeyController keyController;
    String account;
    String password;
    SendCodeTimer countDownTimer;
    /**
     * Read from the "Is_Verify_Finger_Code" extra and false when that extra is absent.
     */
    private boolean isVerifyFingerCode = false;

    public void goBack() {
        this.finish();
    }

    /**
     * Calls KeyController.sendVerifyCode with the stored credentials, then restarts the resend
     * countdown.
     */
    public void sendCode() {
        this.keyController.sendVerifyCode(this.account, this.password);
        this.countDownTimer.start();
    }

    /**
     * An empty code only shows a prompt. Otherwise the loading dialog is shown before
     * VerifyLoginTask is queued, and onLoginSuccess dismisses it.
     */
    public void submitCode() {
        // A null or empty code both count as missing.
        String code = this.codeLayout.getText();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this.getBaseContext(), ResourceUtil.getString2(R.string.must_input_code_string));
        } else {
            LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.login_to_system_now_string), this);
            ThreadPool.getInstance().execute(new VerifyLoginTask(this, code));
        }
    }

    @Override
    public void initViews() {
        this.isVerifyFingerCode = this.getIntent().getBooleanExtra("Is_Verify_Finger_Code", this.isVerifyFingerCode);
        this.keyController = new KeyController(this);
        // getExtras() must be non-null here. A missing key gives an empty string, and the values
        // stored here are reused by every sendCode.
        this.account = getIntent().getExtras().getString("Olym_Login_New_User_Account_String", "");
        this.password = getIntent().getExtras().getString("Olym_Login_New_User_Password_String", "");
        this.accountLayout.setContentText(this.account);

        // 60 * 1000L is 60000 ms, so the send button is held for one minute. The timer starts on
        // entry without sendVerifyCode being called here.
        this.countDownTimer = new SendCodeTimer(this, 60 * 1000L, this.sendCodeButton);
        this.countDownTimer.start();
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_verify);
        // The views are found here, and initViews then uses accountLayout and sendCodeButton, so
        // this method must run first.
        this.accountLayout = findViewById(R.id.verify_user_account_layout);

        this.codeLayout = findViewById(R.id.verify_user_code_layout);

        this.submitButton = findViewById(R.id.submit_button);
        this.sendCodeButton = findViewById(R.id.send_code_button);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new VerifyBackListener(this));
        findViewById(R.id.send_code_button).setOnClickListener(new VerifySendCodeListener(this));
        findViewById(R.id.submit_button).setOnClickListener(new VerifySubmitListener(this));
    }

    @Override
    public void onSaveError(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this.getBaseContext(), error);
        }
        // Ends the countdown through the timer's own onFinish, the same step stopCountdown takes,
        // so a failed send does not hold the button for the full minute.
        this.countDownTimer.onFinish();
    }

    @Override
    public void onLoginSuccess() {
        // Called from the pool (VerifyLoginTask): the screen work runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingManager.getInstance().dismiss();
                // Result 2 is what VerifyUserActivity checks for request 1 before finishing it too.
                setResult(2);
                ActivityStarter.startActivity(VerifyActivity.this, MainActivity.class, true);
            }
        });
    }

    @Override
    public void onLoginError(String message) {
        // VerifyFinishTask handles the error text on the UI thread.
        runOnUiThread(new VerifyFinishTask(this, message));
    }

    public void stopCountdown() {
        this.countDownTimer.onFinish();
    }

    @Override
    public void onSaveSuccess() {
        // A successful send starts the 60-second countdown again.
        this.countDownTimer.start();
    }
}
