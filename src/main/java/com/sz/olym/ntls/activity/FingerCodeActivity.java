/*
 * Settings page for the pattern lock. A switch row shows AccountPrefs.isPatternLockerEnabled, and
 * the modify row is visible only while that is true. Changing the pattern opens
 * PatternLockerActivity with request code 257 and a Setting_Type extra. When that activity returns
 * result 258, the switch and the modify row are reloaded from AccountPrefs, not from the returned
 * Intent.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.view.View;

import app.types.PasswordOperation;
import app.security.AccountPrefs;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.SettingLinearLayout;

public class FingerCodeActivity extends BaseActivity {

    public SettingLinearLayout fingerCodeLayout;
    public SettingLinearLayout modifyLayout;

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_finger_code);

        fingerCodeLayout = findViewById(R.id.finger_code_layout);
        modifyLayout = findViewById(R.id.modify_finger_code_layout);

        boolean enabled = AccountPrefs.getInstance().isPatternLockerEnabled();
        modifyLayout.setVisibility(enabled?View.VISIBLE:View.GONE);
        fingerCodeLayout.setOnCheckedChangeListener(new FingerCodeSwitchListener(this));
        fingerCodeLayout.setSwitchValue(enabled);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new FingerCodeClickListener(this));
        findViewById(R.id.modify_finger_code_layout).setOnClickListener(new FingerCodeModifyClickListener(this));
    }

    public void openModifyPattern(){

        // Passes PasswordOperation.MODIFY as the Setting_Type value; SplashHandler uses VERIFY
        // with the same extra name.
        openPatternLocker(PasswordOperation.MODIFY.getValue());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request/result pair leaves the switch and the modify row as they were.
        if(resultCode == 258 && requestCode == 257){
            boolean enabled = AccountPrefs.getInstance().isPatternLockerEnabled();
            fingerCodeLayout.setSwitchValue(enabled);
            modifyLayout.setVisibility(enabled?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Package-private, so other classes in this package can open the locker with any
     * PasswordOperation value. The result always comes back through onActivityResult above under
     * code 257.
     */
    final void openPatternLocker(int value){
        Intent patternIntent = new Intent(this, PatternLockerActivity.class);
        patternIntent.putExtra("Setting_Type", value);
        startActivityForResult(patternIntent, 257);
    }

    public void goBack(){
        finish();
    }

}
