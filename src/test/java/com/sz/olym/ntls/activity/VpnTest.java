package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.ntls.PMVPN;
import com.galvenia.smw.ntls.PMVPNActivity;
import com.galvenia.smw.ntls.PMVpnService;
import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.OlymApplication;
import com.vpn.app.event.LoginEvent;

import app.model.ConnectionConfig;
import app.security.AccountPrefs;
import host.AppHost;
import host.gateway.Gateway;
import host.natives.ShadowVpnServiceBuilder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The VPN jobs of MainActivity against the gateway stand-in on 127.0.0.1 (a config setting). */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    private static final int SINGLE_NTLS = 1, TUN_SRP5 = 5;
    private Application app;
    private Gateway gateway;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.installProviders();
        gateway = new Gateway(0);
        AccountPrefs.getInstance().setAccount("alice");
        OlymApplication.pmKey = new PMKey();
        ShadowVpnService.setPrepareResult(null); // consent given before, unless a test asks again
    }

    @After
    public void tearDown() throws Exception {
        PMVPN.stopVpn();
        // a connect this test left half-way must not hold the next one back
        ReflectionHelpers.setStaticField(PMVPN.class, "needCallBackToApp", false);
        ReflectionHelpers.setStaticField(PMVPN.class, "isVpnServiceViewAlert", false);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gateway.close();
    }

    private MainActivity open(int tunnel, int port, boolean bindDevice, boolean autoConnect) {
        ConnectionConfig config = new ConnectionConfig(null, "gw", "127.0.0.1", port, 0xE0021BD1L, 1, 0,
                autoConnect, false, true, tunnel, bindDevice, false, "", "");
        new NtlsDao(app).insert(config);
        return openScreen();
    }

    private MainActivity openScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return main = controller.get();
    }

    private void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what + "; screen: " + AppHost.describe(main));
    }

    private String button() {
        return main.connectButton.getText().toString();
    }

    private String state() {
        return main.stateTextView.getVisibility() == View.VISIBLE ? main.stateTextView.getText().toString() : "";
    }

    private void waitConnected() throws InterruptedException {
        waitFor("connected", () -> button().equals(app.getString(R.string.touch_to_disconnect_string)));
    }

    private void waitIdle() throws InterruptedException {
        waitFor("idle", () -> button().equals(app.getString(R.string.touch_to_connect_string))
                && main.connectButton.isEnabled());
    }

    @Test
    public void singleConnectionConnectsBindsAndDisconnects() throws Exception {
        open(SINGLE_NTLS, gateway.port(), true, false);
        main.connectButton.performClick();
        waitConnected();
        assertEquals(1, gateway.clients().size());
        waitFor("device bound", () -> gateway.boundDevices.containsKey(OlymApplication.deviceId));
        main.connectButton.performClick();
        waitIdle();
        waitFor("gateway link closed", () -> gateway.clients().isEmpty());
    }

    @Test
    public void networkLayerAsksConsentStartsServiceAndSetsUpTheTun() throws Exception {
        OlymApplication.pmKey = null; // the SRP5 modes connect without a key
        ShadowVpnService.setPrepareResult(new Intent().setClassName("com.android.vpndialogs",
                "com.android.vpndialogs.ConfirmDialog")); // the system's consent dialog
        open(TUN_SRP5, gateway.port(), false, false);
        main.connectButton.performClick();
        Intent[] asked = new Intent[1];
        waitFor("consent screen", () -> (asked[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PMVPNActivity.class.getName(), asked[0].getComponent().getClassName());
        Activity consent = Robolectric.buildActivity(PMVPNActivity.class, asked[0]).setup().get();
        Intent dialog = shadowOf(consent).getNextStartedActivityForResult().intent;
        ShadowVpnService.setPrepareResult(null); // the user agrees
        shadowOf(consent).receiveResult(dialog, Activity.RESULT_OK, null);
        waitConnected();
        assertEquals(PMVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowVpnServiceBuilder.lastEstablished,
                ShadowVpnServiceBuilder.lastEstablished.matches("\\[10\\.8\\.0\\.\\d+/24\\] \\[10\\.8\\.0\\.0/24.*\\] \\[/?10\\.8\\.0\\.1\\]"));
        main.connectButton.performClick();
        waitIdle();
        Intent stopped; // the consent screen stopped the dialog's intent first
        do {
            stopped = shadowOf(app).getNextStoppedService();
        } while (stopped != null && !PMVpnService.class.getName().equals(stopped.getComponent().getClassName()));
        assertNotNull("the running PMVpnService is stopped", stopped);
    }

    @Test
    public void noSelectedConfigAsksForOne() {
        openScreen();
        main.connectButton.performClick();
        assertEquals("请先添加配置信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkSaysSo() {
        open(SINGLE_NTLS, gateway.port(), false, false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.connectButton.performClick();
        assertEquals(app.getString(R.string.ntls_init_net_no_work), state());
    }

    @Test
    public void refusedOrUnreachableGatewayShowsTheErrorAndTheButtonComesBack() throws Exception {
        gateway.refuseUser("", -2100);
        open(SINGLE_NTLS, gateway.port(), false, false);
        main.connectButton.performClick();
        waitFor("error", () -> state().contains("-2100"));
        waitIdle();
        gateway.close(); // nothing answers on its port now
        main.connectButton.performClick();
        waitFor("error", () -> state().contains("-2105"));
        waitIdle();
    }

    @Test
    public void kickoffDisconnectsAndSaysWhy() throws Exception {
        open(SINGLE_NTLS, gateway.port(), false, false);
        main.connectButton.performClick();
        waitConnected();
        assertEquals(1, gateway.kick(null, "signed in elsewhere"));
        waitFor("kickoff text", () -> state().equals(app.getString(R.string.ntls_kickoff_error)));
        waitIdle();
    }

    @Test
    public void refusedDeviceBindShowsItsMessageAndDisconnects() throws Exception {
        gateway.refuseDevice(OlymApplication.deviceId, -65);
        open(SINGLE_NTLS, gateway.port(), true, false);
        main.connectButton.performClick();
        waitFor("bind refusal", () -> app.getString(R.string.bind_device_error_8_str).equals(ShadowToast.getTextOfLatestToast()));
        waitIdle();
        waitFor("gateway link closed", () -> gateway.clients().isEmpty());
    }

    @Test
    public void selectedAutoConnectConfigConnectsAfterLogin() throws Exception {
        open(SINGLE_NTLS, gateway.port(), false, true);
        EventBus.getDefault().post(new LoginEvent());
        waitConnected();
        assertEquals(1, gateway.clients().size());
    }
}
