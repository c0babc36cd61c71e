/*
 * Edits one ConnectionConfig tunnel entry. loadData binds the form views and attaches listeners,
 * and initViews fills the form from a parcelable in the intent or from defaults. saveConfig
 * validates the input, copies it into the entry and writes it through NtlsDao. Cipher and protocol
 * are picked from ActionSheet pickers, whose choices come back through onItemSelected and are
 * matched by sheet tag. The entry and the edit and set-default flags are read from the intent
 * once, and saveConfig uses them; a successful save ends the activity with result code 258.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.ActionSheet;
import com.sz.olym.ntls.define.view.NtlsLinearLayout;
import app.model.ConnectionConfig;
import app.types.CryptoAlgorithm;
import app.types.Protocol;
import app.types.TunnelMode;
import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import app.update.ValidationUtil;

public class NtlsConfigActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    /**
     * True when the intent asks to update an existing record; saveConfig then calls NtlsDao.update
     * instead of insert.
     */
    private boolean editMode;
    /**
     * Only used for new records: copied into setSelected before insert, ignored when editing.
     */
    private boolean setDefault;
    /**
     * The entry being edited, or null when creating one; set only from the intent in initViews.
     */
    private ConnectionConfig ntlsData;
    private String[] cipherAlgNames;
    private String[] protocolNames;


    public NtlsLinearLayout aliasLayout;
    public NtlsLinearLayout serverLayout;
    public NtlsLinearLayout portLayout;
    public NtlsLinearLayout cipherAlgLayout;
    public NtlsLinearLayout protocolLayout;
    public NtlsLinearLayout ssoServerLayout;
    public CheckBox compressCheckBox;
    public CheckBox autoConnectCheckBox;
    public CheckBox autoReconnectCheckBox;
    public CheckBox routeModeCheckBox;
    public CheckBox tun2socksCheckBox;
    public CheckBox obfCheckBox;
    public CheckBox deviceBindCheckBox;
    public RelativeLayout deviceBindLayout;


    @Override
    public void initViews() {
        // Picker labels are the enum constant names in declaration order. onItemSelected
        // indexes these arrays directly, so they must be the same arrays given as sheet titles.
        cipherAlgNames = new String[CryptoAlgorithm.values().length];
        for (int i=0; i<CryptoAlgorithm.values().length; i++) {
            cipherAlgNames[i] = CryptoAlgorithm.values()[i].name();
        }

        protocolNames = new String[Protocol.values().length];
        for (int i=0; i<Protocol.values().length; i++) {
            protocolNames[i] = Protocol.values()[i].name();
        }

        // All three extras are optional. A missing boolean defaults to false, and a missing bundle
        // leaves ntlsData null, which selects the new-entry defaults below.
        Intent intent = getIntent();
        editMode = intent.getBooleanExtra("Ntls_Config_Edit_Data", false);
        setDefault = intent.getBooleanExtra("Ntls_Config_SetDafault_Data", false);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            ntlsData = bundle.getParcelable("Ntls_Data_String");
        }

        portLayout.setNumberInputType();

        // 刷新界面
        if (ntlsData != null) {
            aliasLayout.setContentText(ntlsData.getTitle());
            serverLayout.setContentText(ntlsData.getHost());
            portLayout.setContentText(""+ntlsData.getPort());
            cipherAlgLayout.setContentText(ntlsData.getCipher());
            protocolLayout.setContentText(ntlsData.getProtocol());
            // saveConfig writes these back the same way: compress to mode 1 (else 0), auto connect
            // to useNtls, auto reconnect to checked, device bind to autoStart and obf to active.
            compressCheckBox.setChecked((ntlsData.mode == 1));
            autoConnectCheckBox.setChecked(ntlsData.useNtls);
            autoReconnectCheckBox.setChecked(ntlsData.checked);
            deviceBindCheckBox.setChecked(ntlsData.autoStart);
            obfCheckBox.setChecked(ntlsData.active);
            // Route mode shows checked for TUN_NTLS, TUN_SSL and TUN_NTLS_FOR_SRP5. On save a
            // checked box always writes TUN_NTLS, so an entry loaded as TUN_SSL is saved back as
            // TUN_NTLS.
            if (ntlsData.status == TunnelMode.TUN_NTLS.getValue() ||
                    ntlsData.status == TunnelMode.TUN_SSL.getValue() ||
                    ntlsData.status == TunnelMode.TUN_NTLS_FOR_SRP5.getValue()) {
                routeModeCheckBox.setChecked(true);
            } else {
                routeModeCheckBox.setChecked(false);
            }
            // Tun2socks always starts unchecked, so saveConfig only demands an SSO server if the
            // user ticks it on this visit.
            tun2socksCheckBox.setChecked(false);
        } else {
            // New entries default to SM4_SM3 over TCP with route mode on.
            cipherAlgLayout.setContentText(CryptoAlgorithm.SM4_SM3.name());
            protocolLayout.setContentText(Protocol.TCP.name());
            routeModeCheckBox.setChecked(true);
        }
        // The user cannot change route mode, so the tunnel mode saved is fixed by what initViews
        // set.
        routeModeCheckBox.setEnabled(false);
    }

    @Override
    public void loadData() {
        // initViews dereferences the views bound here, so this must run first.
        setContentView(R.layout.activity_ntls_config);
        aliasLayout = findViewById(R.id.ntls_alias_layout);
        serverLayout = findViewById(R.id.ntls_server_layout);
        portLayout = findViewById(R.id.ntls_port_layout);
        cipherAlgLayout = findViewById(R.id.ntls_cipher_alg_layout);
        protocolLayout = findViewById(R.id.ntls_protocol_layout);
        ssoServerLayout = findViewById(R.id.sso_server_edittext_layout);
        compressCheckBox = findViewById(R.id.ntls_compress_checkbox);
        autoConnectCheckBox = findViewById(R.id.ntls_auto_connect_checkbox);
        autoReconnectCheckBox = findViewById(R.id.ntls_auto_reconnect_checkbox);
        routeModeCheckBox = findViewById(R.id.ntls_route_mode_checkbox);
        obfCheckBox = findViewById(R.id.ntls_obf_checkbox);
        deviceBindLayout = findViewById(R.id.ntls_device_bind_layout);
        deviceBindCheckBox = findViewById(R.id.ntls_device_bind_checkbox);
        tun2socksCheckBox = findViewById(R.id.ntls_tun2socks_checkbox);

        tun2socksCheckBox.setOnCheckedChangeListener(new NtlsConfigVisibilityListener(this));

        cipherAlgLayout.setSelectClickListener(new NtlsConfigCipherAlgListener(this));
        protocolLayout.setSelectClickListener(new NtlsConfigProtocolListener(this));

        findViewById(R.id.toolbar_left_btn)
                .setOnClickListener(new NtlsConfigBackListener(this));
        findViewById(R.id.ntls_submit_button)
                .setOnClickListener(new NtlsConfigSaveListener(this));
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without saving: alias,
     * server, port, then the SSO server only when tun2socks is checked. Nothing is written until
     * every check passes.
     */
    public void saveConfig() {
        String alias = aliasLayout.getText();
        // All spaces are removed, e.g. "vpn host" becomes "vpnhost"; a field of only spaces is
        // then empty and rejected.
        String server = serverLayout.getText().replace(" ", "");
        String port = portLayout.getText();
        String cipher = cipherAlgLayout.getText();
        String protocol = protocolLayout.getText();
        boolean useTun2socks = tun2socksCheckBox.isChecked();
        String ssoServer = ssoServerLayout.getText();
        if (TextUtils.isEmpty(alias)) {
            ToastUtils.showToast(
                    getBaseContext(),
                    ResourceUtil.getString2(R.string.ntls_alias_must_set_string));
            return;
        }
        if (TextUtils.isEmpty(server)) {
            ToastUtils.showToast(
                    getBaseContext(),
                    ResourceUtil.getString2(R.string.ntls_sever_must_set_string));
            return;
        }
        // The trimmed port must be 1 to 5 digits, so "-1" and "8a" are refused and Integer.valueOf
        // below cannot overflow.
        if (TextUtils.isEmpty(port) || !port.trim().matches("\\d{1,5}")) {
            ToastUtils.showToast(
                    getBaseContext(),
                    ResourceUtil.getString2(R.string.ntls_port_must_set_string));
            return;
        }
        if (useTun2socks && TextUtils.isEmpty(ssoServer)) {
            ToastUtils.showToast(
                    getBaseContext(),
                    ResourceUtil.getString2(R.string.ntls_sso_must_set_string));
            return;
        }
        // The SSO address is only validated when tun2socks is on, and only then stored as the
        // entry's userName.
        if (useTun2socks && !ValidationUtil.isValidAddress(ssoServer)) {
            ToastUtils.showToast(
                    getBaseContext(),
                    ResourceUtil.getString2(R.string.ntls_sso_must_set_right_string));
            return;
        }
        int compress = compressCheckBox.isChecked() ? 1 : 0;
        boolean autoConnect = autoConnectCheckBox.isChecked();
        boolean autoReconnect = autoReconnectCheckBox.isChecked();
        boolean routeMode = routeModeCheckBox.isChecked();
        boolean obfCheck = obfCheckBox.isChecked();
        boolean deviceBindCheck = deviceBindCheckBox.isChecked();

        // Reusing the loaded entry keeps the values of fields the form does not show.
        ConnectionConfig ntlsData = this.ntlsData;
        if(ntlsData == null){
            ntlsData = new ConnectionConfig();
        }
        ntlsData.setTitle(alias);
        ntlsData.setHost(server);
        // Surrounding whitespace is trimmed, e.g. " 443" gives 443.
        ntlsData.setPort(Integer.valueOf(port.trim()));
        ntlsData.setCipher(cipher);
        ntlsData.setProtocol(protocol);
        ntlsData.setMode(compress);
        ntlsData.setUseNtls(autoConnect);
        ntlsData.setChecked(autoReconnect);
        ntlsData.setActive(obfCheck);
        ntlsData.setAutoStart(deviceBindCheck);
        
        TunnelMode tunnelMode = routeMode ? TunnelMode.TUN_NTLS : TunnelMode.SINGLE_NTLS;
        // When tun2socks is off, the entry's existing userName is left as it was.
        if (useTun2socks) {
            ntlsData.setUserName(ssoServer);
        }
        ntlsData.setStatus(tunnelMode.getValue());

        // New entries take setDefault as their selected flag before insert; updates leave selected
        // as loaded.
        boolean saveResult = false;
        if(editMode){
            saveResult = new NtlsDao(getBaseContext()).update(ntlsData);
        } else {
            ntlsData.setSelected(setDefault);
            saveResult = new NtlsDao(getBaseContext()).insert(ntlsData);
        }

        // Only a successful save shows the toast and returns result code 258 to the caller; a
        // false result from NtlsDao leaves the form open for another try.
        if(saveResult){
            ToastUtils.showToast(
                    getBaseContext(),
                    ResourceUtil.getString2(R.string.ntls_save_data_success_string));
            setResult(258);
            NtlsConfigActivity.this.finish();
        }
    }


    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {}

    @Override
    public void onItemSelected(ActionSheet actionSheet, int index) {
        // index is used directly as a position in the array that was passed as the sheet's button
        // titles.
        if (actionSheet.getTag().equals("CipherAlg")) {
            cipherAlgLayout.setContentText(cipherAlgNames[index]);
        } else if (actionSheet.getTag().equals("Protocol")) {
            protocolLayout.setContentText(protocolNames[index]);
        }
    }

    /**
     * Shows the cipher picker; onItemSelected writes the chosen label to cipherAlgLayout.
     */
    final void showCipherAlgDialog() {
        //创建自定义风格的ActionSheet对话框，并设置监听器
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.ActionSheetBuilder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        // This tag must match the string tested in onItemSelected.
        builder.setTag("CipherAlg");
        builder.setCancelButtonTitle(ResourceUtil.getString2(R.string.login_by_cancel_text));
        builder.setOtherButtonTitles(cipherAlgNames);
        builder.setCancelableOnTouchOutside(true);
        builder.setListener(this);
        builder.show();
    }

    /**
     * Shows the protocol picker; onItemSelected writes the chosen label to protocolLayout.
     */
    final void showProtocolDialog() {
        //创建自定义风格的ActionSheet对话框，并设置监听器
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.ActionSheetBuilder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        // This tag must match the string tested in onItemSelected.
        builder.setTag("Protocol");
        builder.setCancelButtonTitle(ResourceUtil.getString2(R.string.login_by_cancel_text));
        builder.setOtherButtonTitles(protocolNames);
        builder.setCancelableOnTouchOutside(true);
        builder.setListener(this);
        builder.show();
    }
}
