package com.sz.olym.ntls.activity;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

/**
 * Shown after SubmitDataActivity's submit was accepted: the AuthDoneView tick and a line of text.
 * Its only action closes it.
 */
public class AuthCompleteActivity extends BaseActivity {

    @Override
    public void loadData() {
        setContentView(R.layout.activity_auth_complete);
        findViewById(R.id.toolbar_left_btn).setOnClickListener(new AuthCompleteClickListener(this));
    }

    public void onActionClick() {
        finish();
    }
}
