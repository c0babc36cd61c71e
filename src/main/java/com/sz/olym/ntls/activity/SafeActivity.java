/*
 * Security settings menu. loadData binds the layout and wires the back, modify-password and manage
 * rows to listener objects that call back into this activity. closeActivity finishes the screen,
 * while gotoModifyPassword and gotoFingerCode open ModifyPassActivity and FingerCodeActivity
 * without finishing it.
 */
package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.ActivityStarter;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.SettingLinearLayout;

public class SafeActivity extends BaseActivity {

    public SettingLinearLayout modifyPasswordLayout;

    /**
     * Nothing to initialise; all setup happens in loadData.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_safe);
        modifyPasswordLayout = findViewById(R.id.modify_password_layout);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new SafeBackClickListener(this));
        findViewById(R.id.modify_password_layout).setOnClickListener(new SafeModifyPasswordClickListener(this));
        findViewById(R.id.safe_manage_layout).setOnClickListener(new SafeManageClickListener(this));
    }


    public void closeActivity() {
        finish();
    }

    public void gotoModifyPassword() {
        ActivityStarter.startActivity(this, ModifyPassActivity.class, false);
    }

    public void gotoFingerCode() {
        ActivityStarter.startActivity(this, FingerCodeActivity.class, false);
    }

}
