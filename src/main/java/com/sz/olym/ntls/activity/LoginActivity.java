/*
 * Login screen. loadData binds the account and password rows and the buttons; initViews then
 * creates a KeyController, prefills the saved account and requests phone-state permission if it is
 * missing. loginButtonOnclick checks the input and starts LoginAuthTask on the ThreadPool. The
 * LoginNavigator callbacks below pass their screen work to the UI thread with runOnUiThread. A
 * one-item action sheet switches between phone mode and email mode, and the account row's title
 * opens the country picker.
 */
package com.sz.olym.ntls.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.view.LoginNavigator;
import app.security.AccountPrefs;
import app.ui.common.LoadingManager;
import app.ui.common.ToastUtils;
import app.update.NetworkUtil;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import app.update.ValidationUtil;
import app.vpn.KeyController;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.ActivityStarter;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.base.OlymApplication;
import com.sz.olym.ntls.define.view.ActionSheet;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;

/**
 * login ui
 */
public class LoginActivity extends BaseActivity implements LoginNavigator, ActionSheet.ActionSheetListener {

    /**
     * Time of the last Back press in milliseconds. Starting at 0 makes the first press always show
     * the exit hint.
     */
    private long lastBackPressTime = 0;

    public NtlsLinearLayout accountLayout;
    public NtlsLinearLayout passwordLayout;
    public RelativeLayout loginByOtherLayout;
    public RelativeLayout otherConfigLayout;
    public Button forgetPassButton;
    /**
     * False at start, which means phone mode; only onItemSelected flips it. It changes the
     * forgot-password path and the account row's labels, not the login request itself.
     */
    private boolean emailMode;
    private String phoneTitle;

    /**
     * Created in initViews. It is used for the email reset in forgetButtonOnclick and for the key
     * read in onLoginSuccess.
     */
    KeyController keyController;

    private boolean flag = false;

    private static String[] requiredPermissions = new String[]{
            "android.permission.READ_PHONE_STATE"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initViews() {
        keyController = new KeyController(this);
        passwordLayout.setPasswordInputType();
        phoneTitle = ResourceUtil.getString2(R.string.label_phone_number);
        // The account row's title picks the country code (request 10101).
        accountLayout.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        new Intent(LoginActivity.this, CountrySelectActivity.class), 10101);
            }
        });

        // Only the account is prefilled; the password row starts empty.
        String account = AccountPrefs.getInstance().getAccount();
        if(!TextUtils.isEmpty(account)){
            accountLayout.setContentText(account);
        }
        // The request uses code 1, and this class does not handle the answer.
        if(ContextCompat.checkSelfPermission(this, requiredPermissions[0])
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        }

    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_login);
        accountLayout = findViewById(R.id.login_user_account_layout);
        passwordLayout = findViewById(R.id.login_user_password_layout);
        loginByOtherLayout = findViewById(R.id.login_by_other_layout);
        otherConfigLayout = findViewById(R.id.other_config_layout);
        forgetPassButton = findViewById(R.id.forget_pass_btn);
        //点击登录按钮
        findViewById(R.id.login_button).setOnClickListener(new LoginButtonListener(this));
        //点击服务器设置按钮
        findViewById(R.id.server_button).setOnClickListener(new LoginServerConfigClickListener(this));
        //点击忘记密码
        findViewById(R.id.forget_pass_btn).setOnClickListener(new LoginForgetClickListener(this));
        //点击切换其他登录方式
        findViewById(R.id.login_by_other_button).setOnClickListener(new LoginByButtonClickListener(this));

    }

    public void serverConfigButtonOnclick(View view){
        // Passes false as the third argument, unlike the true used when MainActivity is opened
        // after login.
        ActivityStarter.startActivity(this, ServerConfigActivity.class, false);
    }

    /**
     * check forget
     */
    public void forgetButtonOnclick(View view) {
        {
            // In email mode the reset runs through keyController.onEvent right here on the UI
            // thread. If the text is not a valid email, nothing happens and no toast appears. In
            // phone mode ForgetPassActivity opens instead.
            if (emailMode) {
                //判断其内容是不是合法话，如果合法则执行
                String account = accountLayout.getText();
                if (ValidationUtil.isEmail(account)) {
                    try {
                        keyController.onEvent(account);
                        ToastUtils.showToast(LoginActivity.this, getString(R.string.toast_find_password_mail));
                    } catch (PMException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(LoginActivity.this, e.getMessage());
                    }
                }
            } else {
                ActivityStarter.startActivity(this, ForgetPassActivity.class, false);
            }
        }
    }

    public void loginButtonOnclick(View view) {
        // Both values are trimmed, so " 1380 " becomes "1380". The checks stop at the first
        // failure: empty account, then empty password, then no network.
        String account = accountLayout.getText().toString().trim();
        String password = passwordLayout.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.must_input_account_text));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.must_input_password_text));
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.ntls_init_net_no_work));
            return;
        }
        LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.login_to_system_string), this);
        // The loading dialog stays up until a callback closes it; onLoginSuccess and openVerify
        // both call dismiss.
        ThreadPool.getInstance().execute(new LoginAuthTask(this, account, password));
    }

    public void loginByButtonOnclick(View view){
        this.setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.ActionSheetBuilder builder = ActionSheet.create(this,
                getSupportFragmentManager());

        builder.setCancelButtonTitle(ResourceUtil.getString2(R.string.login_by_cancel_text));
        // The sheet has a single item at index 0, which onItemSelected handles. The cancel button
        // leads only to the empty onDismiss.
        builder.addItems(new String[]{ResourceUtil.getString2(R.string.login_by_mail_text)});
        builder.setCancelableOnTouchOutside(true);
        builder.setListener(this);
        builder.show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onItemSelected(ActionSheet actionSheet, int index) {
        // Each selection toggles the mode, so picking the item twice returns to phone mode with
        // phoneTitle as the title again.
        if(index == 0){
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VerifyActivity is started with request code 1 in onAutoLogin. Result 2 from it closes
        // the login page.
        if(requestCode == 1 && resultCode == 2){
            finish();
        }
        else if(requestCode == 10101 && resultCode == Activity.RESULT_OK){
            // The chosen calling code becomes the account row's title in phone mode.
            phoneTitle = data.getStringExtra(CountrySelectActivity.COUNTRY_CODE_KEY);
            AccountPrefs.getInstance().setCountryCode(phoneTitle);
            if(!emailMode) {
                accountLayout.setTitleText(phoneTitle);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Two presses within 2000 ms exit the app. For example, a first press at t=10000 shows
            // the hint, and a second at t=11500 (a difference of 1500) finishes the page and ends
            // the process with System.exit(0).
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showToastResId(getBaseContext(), R.string.exit_application_string);
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }

        // Other keys, e.g. volume, go on to the default handling; Back is always consumed here.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    /**
     * Posts LoginSuccessTask with the account to the UI thread, so it may be called from any
     * thread.
     */
    public void onSuccess(String account) {

        runOnUiThread(new LoginSuccessTask(this, account));
    }

    @Override
    public void onLoginError(String message) {
        runOnUiThread(new LoginErrorTask(this, message));
    }

    public void onCancel() {

    }

    @Override
    public void onAutoLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openVerify();
            }
        });
    }

    /**
     * Already on the UI thread when called, where runOnUiThread runs SendVerifyEmailTask at once.
     * Both rows are read here without trimming. Any account that is not an email opens
     * VerifyActivity with the account and password as extras, under request code 1.
     */
    private void openVerify() {
        LoadingManager.getInstance().dismiss();
        String account = accountLayout.getText();
        String password = passwordLayout.getText();
        if(ValidationUtil.isEmail(account)) {
            runOnUiThread(new SendVerifyEmailTask(this));
        }else {
            Intent intent = new Intent(this, VerifyActivity.class);
            intent.putExtra("Olym_Login_New_User_Account_String", account);
            intent.putExtra("Olym_Login_New_User_Password_String", password);
            startActivityForResult(intent, 1);
        }
    }



    @Override
    public void onLoginSuccess() {
        // Stores the logged-in key in the shared OlymApplication.pmKey, as SplashHandler does,
        // before opening MainActivity. Called from the pool: the screen work runs on the UI thread.
        OlymApplication.pmKey = keyController.getKey();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingManager.getInstance().dismiss();
                ActivityStarter.startActivity(LoginActivity.this, MainActivity.class, true);
            }
        });
    }
}
