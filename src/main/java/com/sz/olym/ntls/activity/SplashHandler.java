/*
 * Handler that decides where the splash screen goes when it receives message 0; messages with
 * other what values only reach the base handleMessage. With the pattern lock on, it opens
 * PatternLockerActivity to verify and finishes the splash. With no saved account or password, it
 * logs what is missing and calls gotoNext. Otherwise it logs in with the saved credentials through
 * a new KeyController and stores the key in OlymApplication.pmKey.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.log.Logger2;
import app.security.AccountPrefs;
import app.types.PasswordOperation;
import app.util.PasswordUtil;
import app.vpn.KeyController;
import com.sz.olym.ntls.base.OlymApplication;

class SplashHandler extends Handler {

    final SplashActivity activity;
    SplashHandler(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if(AccountPrefs.getInstance().isPatternLockerEnabled()){
                Logger2.log("login with getstrue");
                Intent patternIntent = new Intent(activity, PatternLockerActivity.class);
                patternIntent.putExtra("Setting_Type", PasswordOperation.VERIFY.getValue());
                // finish() follows right after the start, so the locker replaces the splash as the
                // current screen.
                activity.startActivityForResult(patternIntent, 257);
                activity.finish();
            }
            else if (TextUtils.isEmpty(AccountPrefs.getInstance().getAccount()) || TextUtils.isEmpty(AccountPrefs.getInstance().getPassword())) {
                if(TextUtils.isEmpty(AccountPrefs.getInstance().getAccount())) {
                    Logger2.log("login account is null");
                }
                if(TextUtils.isEmpty(AccountPrefs.getInstance().getPassword())){
                    Logger2.log("login password is null");
                }
                activity.gotoNext();
            } else {
                String account = AccountPrefs.getInstance().getAccount();
                String password = AccountPrefs.getInstance().getPassword();
                // The stored password is hashed with PasswordUtil and the base context before it
                // reaches KeyController.login.
                String hashPassword = PasswordUtil.hashPassword(activity.getBaseContext(), password, "DEFAULT_RANDOM_PLACEHOLDER");
                KeyController controller = new KeyController(activity);
                controller.login(AccountPrefs.getInstance().getKeyTypeEnum(), account, hashPassword);
                // getKey is read right after login returns. This branch never calls gotoNext
                // itself.
                OlymApplication.pmKey = controller.getKey();
            }
        }
        super.handleMessage(msg);
    }
}
