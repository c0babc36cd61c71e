/*
 * Lets the user set the IBC key server address kept in AccountPrefs. initViews shows the saved
 * server or AccountPrefs.DEFAULT_IBC_SERVER. onSubmit saves a non-empty entry, or otherwise shows
 * a confirmation dialog handled by ServerConfigConfirmListener.
 */
package com.sz.olym.ntls.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;
import app.keys.KeyConfig;
import app.security.AccountPrefs;
import app.ui.common.DialogHelper;
import app.update.ResourceUtil;

/**
 * 服务器配置界面
 */
public class ServerConfigActivity extends BaseActivity {

    public NtlsLinearLayout keyServerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Changing the server resets the key type to the default and clears the sign server, so values
     * learned from the previous server are not carried over; then the screen closes.
     */
    final void saveServer(String server) {
        AccountPrefs.getInstance().updateIbcServer(server);
        AccountPrefs.getInstance().setKeyType(KeyConfig.DEFAULT_KEY_TYPE.swigValue());
        AccountPrefs.getInstance().updateSignServer("");
        finish();
    }

    public void closeActivity() { finish(); }

    public void onSubmit() {
        String server = keyServerLayout.getText();
        // Empty input is not saved. A dialog is shown instead, and ServerConfigConfirmListener
        // decides what happens next.
        if (TextUtils.isEmpty(server)) {
            String message = ResourceUtil.getString2(R.string.ibc_server_default_string);
            DialogHelper.showOptionDialog(
                    this, message, false, ResourceUtil.getString2(R.string.dialog_ok), new ServerConfigConfirmListener(this));
        } else {
            saveServer(server);
        }
    }

    @Override
    public void initViews() {
        // An empty stored server puts the default in the field, so submitting it unchanged saves
        // that default explicitly.
        String key = AccountPrefs.getInstance().getIbcServer();
        if (TextUtils.isEmpty(key))
            key = AccountPrefs.DEFAULT_IBC_SERVER;
        keyServerLayout.setContentText(key);
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_server_config);
        // initViews writes into this field, so it must be bound first.
        keyServerLayout = findViewById(R.id.key_server_layout);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new ServerConfigCloseListener(this));
        findViewById(R.id.server_submit_button).setOnClickListener(new ServerConfigSubmitListener(this));
    }
}
