/*
 * Launch screen that creates a KeyController and an SdkInitializer, handing itself to both.
 * onInitialized posts message 0 to SplashHandler after 500 ms. onLoginSuccess opens MainActivity
 * and onLoginError opens LoginActivity, both passing true to ActivityStarter. onError shows a
 * dialog whose OK button is handled by SplashGotoMainListener.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.ActivityStarter;
import app.ui.common.DialogHelper;
import app.update.ResourceUtil;
import app.vpn.KeyController;
import app.vpn.SdkInitializer;
import app.ui.view.InitView;
import app.ui.view.LoginNavigator;

/**
 * 启动界面
 */
public class SplashActivity extends AppCompatActivity implements InitView, LoginNavigator {

    private KeyController keyController;
    private SdkInitializer sdkInitializer;


    /**
     * Receives message 0, which onInitialized posts with a delay.
     */
    private Handler handler = new SplashHandler(this);

    /**
     * Both gotoNext and onLoginError open the class returned here, which is always LoginActivity.
     */
    private Class getTargetClass(){
        return LoginActivity.class;
    }

    final void gotoNext(){
        ActivityStarter.startActivity(SplashActivity.this, getTargetClass(), true);
    }

    @Override
    public void onLoginError(String message) {
        ActivityStarter.startActivity(SplashActivity.this, getTargetClass(), true);
    }

    @Override
    public void onError(String message) {
        DialogHelper.showOptionDialog(
                this,
                message,
                false,
                ResourceUtil.getString2(R.string.dialog_ok),
                new SplashGotoMainListener(this));
    }

    public void onStatusMessage(String message) {}

    public void showLoading() {}

    public void hideLoading() {}

    @Override
    public void onInitialized() {
        Message message = new Message();
        message.what  = 0;
        handler.sendMessageDelayed(message, 500);
    }


    @Override
    public void onLoginSuccess() {
        ActivityStarter.startActivity(SplashActivity.this, MainActivity.class, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash closes at once and
        // creates neither controller.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        keyController = new KeyController(this);
        sdkInitializer = new SdkInitializer(this);
        Log.d("Splash","qidongjiemian");
    }
}
