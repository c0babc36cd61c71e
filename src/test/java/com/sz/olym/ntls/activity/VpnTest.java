/*
 * Tests MainActivity's VPN behaviour against a local Gateway and KeyServer. Each test stores a
 * ConnectionConfig for the gateway's port through NtlsDao with open() and builds MainActivity. It
 * then reads the screen's own fields: connectButton, stateTextView, configList and vpnManager.
 * Progress is observed by polling: waitFor idles the main looper and tests a condition. The
 * connected, idle and link-closed helpers check the button text and the gateway's client list. Tun
 * settings are read from ShadowVpnServiceBuilder's last values. tearDown stops PMVPN and resets
 * two of its static flags before it destroys the screen and closes the gateway and server.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.key.PMSm9Key;
import com.galvenia.smw.keymanager.sdk.keydata.PMKeyData;
import com.galvenia.smw.ntls.PMVPN;
import com.galvenia.smw.ntls.PMVPNActivity;
import com.galvenia.smw.ntls.PMVPNConnectModel;
import com.galvenia.smw.ntls.PMVPNConnectType;
import com.galvenia.smw.ntls.PMVpnService;
import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.OlymApplication;
import com.vpn.app.event.LoginEvent;

import app.model.ConnectionConfig;
import app.security.AccountPrefs;
import host.AppHost;
import host.gateway.Gateway;
import host.server.KeyServer;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The VPN jobs of MainActivity against the gateway stand-in on 127.0.0.1 (a config setting). */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    /**
     * Tunnel types passed as ConnectionConfig's tunnel argument: 1 for a single NTLS link, 5 for
     * the SRP5 tun mode.
     */
    private static final int SINGLE_NTLS = 1, TUN_SRP5 = 5;
    private Application app;
    private Gateway gateway;
    private KeyServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.installProviders();
        // Created with port 0; each config reads the actual port back through gateway.port().
        gateway = new Gateway(0);
        // An empty account map: these tests log in no one; the server only gives AccountPrefs an
        // address.
        server = KeyServer.startTrusted(Map.of());
        AccountPrefs.getInstance().updateIbcServer(server.url());
        AccountPrefs.getInstance().setAccount("alice");
        // A fresh key stands in as the login key by default; tests set null for SRP5 modes or
        // key(...) for a named account.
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
            // The screen is taken through pause, stop and destroy so its lifecycle ends before the
            // gateway and server close.
            controller.pause().stop().destroy();
        }
        gateway.close();
        server.stop();
        // A sticky LoginEvent left by a test would otherwise reach the next test's main screen.
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
    }

    private MainActivity open(int tunnel, int port, boolean bindDevice, boolean autoConnect) {
        ConnectionConfig config = new ConnectionConfig(null, "gw", "127.0.0.1", port, 0xE0021BD1L, 1, 0,
                autoConnect, false, true, tunnel, bindDevice, false, "", "");
        // Inserted before the screen is built, so the screen's configList holds it at index 0.
        new NtlsDao(app).insert(config);
        return openScreen();
    }

    /** The login key of an account, as the login leaves it in OlymApplication.pmKey. */
    private static PMKey key(String account) throws PMException {
        // The account becomes the SM9 key's ID; kickoffOfTheAccountDisconnectsAndSaysWhy sees that
        // id in the gateway's client list.
        PMKeyData data = new PMKeyData(PMKEYTYPE.PMKEYTYPE_SM9_FULL);
        data.setID(account);
        return new PMSm9Key(PMEngine.getInstance(), data);
    }

    private MainActivity openScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return main = controller.get();
    }

    private void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // 2400 passes of 25 ms give 60 s. The looper is idled before each check, so a condition
        // met by posted work counts at once; on timeout the screen's description goes into the
        // failure.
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
        // A hidden state view counts as "", so text checks only match what the screen actually
        // shows.
        return main.stateTextView.getVisibility() == View.VISIBLE ? main.stateTextView.getText().toString() : "";
    }

    private void waitConnected() throws InterruptedException {
        waitFor("connected", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return button().equals(app.getString(R.string.touch_to_disconnect_string));
            }
        });
    }

    private void waitIdle() throws InterruptedException {
        waitFor("idle", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Both the connect text and an enabled button are required before the screen
                // counts as idle.
                return button().equals(app.getString(R.string.touch_to_connect_string))
                        && main.connectButton.isEnabled();
            }
        });
    }

    private void waitLinkClosed() throws InterruptedException {
        waitFor("gateway link closed", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return gateway.clients().isEmpty();
            }
        });
    }

    @Test
    public void singleConnectionConnectsBindsAndDisconnects() throws Exception {
        open(SINGLE_NTLS, gateway.port(), true, false);
        main.connectButton.performClick();
        waitConnected();
        // Exactly one link reached the gateway for a single connect.
        assertEquals(1, gateway.clients().size());
        waitFor("device bound", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The gateway records bindings by device id, so this waits until the bind request
                // for this device has arrived.
                return gateway.boundDevices.containsKey(OlymApplication.deviceId);
            }
        });
        main.connectButton.performClick();
        waitIdle();
        // A button back at idle is not enough; the gateway's client list must also empty.
        waitLinkClosed();
    }

    @Test
    public void networkLayerAsksConsentStartsServiceAndSetsUpTheTun() throws Exception {
        OlymApplication.pmKey = null; // the SRP5 modes connect without a key
        // A non-null prepare intent means consent is needed, so the connect must first show the
        // consent screen.
        ShadowVpnService.setPrepareResult(new Intent().setClassName("com.android.vpndialogs",
                "com.android.vpndialogs.ConfirmDialog")); // the system's consent dialog
        open(TUN_SRP5, gateway.port(), false, false);
        main.connectButton.performClick();
        // A one-element array lets the anonymous supplier hand out the intent it found.
        Intent[] asked = new Intent[1];
        waitFor("consent screen", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // getNextStartedActivity consumes each intent it returns, so the first non-null
                // one is kept here.
                return (asked[0] = shadowOf(app).getNextStartedActivity()) != null;
            }
        });
        assertEquals(PMVPNActivity.class.getName(), asked[0].getComponent().getClassName());
        // The consent screen is built from the captured intent; it starts the system dialog for
        // result.
        Activity consent = Robolectric.buildActivity(PMVPNActivity.class, asked[0]).setup().get();
        Intent dialog = shadowOf(consent).getNextStartedActivityForResult().intent;
        // Prepare is reset before RESULT_OK is delivered, so any later consent check finds consent
        // given.
        ShadowVpnService.setPrepareResult(null); // the user agrees
        shadowOf(consent).receiveResult(dialog, Activity.RESULT_OK, null);
        waitConnected();
        assertEquals(PMVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowVpnServiceBuilder.lastEstablished,
                ShadowVpnServiceBuilder.lastEstablished.matches("\\[10\\.8\\.0\\.\\d+/24\\] \\[10\\.8\\.0\\.0/24.*\\] \\[/?10\\.8\\.0\\.1\\]"));
        main.connectButton.performClick();
        waitIdle();
        Intent stopped; // the consent screen stopped the dialog's intent first
        // Stopped services are consumed one by one until PMVpnService appears or none are left.
        do {
            stopped = shadowOf(app).getNextStoppedService();
        } while (stopped != null && !PMVpnService.class.getName().equals(stopped.getComponent().getClassName()));
        assertNotNull("the running PMVpnService is stopped", stopped);
    }

    /** A tun connect in the SRP5 mode to the gateway, as the screen's VPN manager is handed it. */
    private PMVPNConnectModel tunModel() {
        PMVPNConnectModel model = new PMVPNConnectModel();
        model.setConnectServerType(PMVPNConnectType.VPN_SRP5);
        model.setConnectServerIP("127.0.0.1");
        model.setConnectServerPort(gateway.port());
        model.setAutoReconnect(false, 2L); // as the tests' configs
        return model;
    }

    @Test
    public void theTunTakesTheDisallowedAppsAndMaskedRoutes() throws Exception {
        open(TUN_SRP5, gateway.port(), false, false);
        PMVPNConnectModel model = tunModel();
        model.setDisAllowAppList(new ArrayList<String>(List.of("org.example.chat")));
        main.currentConfig = main.configList.get(0); // as a tap on connect takes it
        // Handing the model straight to the manager lets the test set a disallowed list that the
        // screen has no input for.
        main.vpnManager.connect(app, model);
        waitConnected();
        assertEquals(List.of("org.example.chat"), ShadowVpnServiceBuilder.lastDisallowed);
        // Only one of allowed and disallowed is set on the tun, so the allowed list stays null
        // here.
        assertNull(ShadowVpnServiceBuilder.lastAllowed);
        // a route the app hands in, its mask ending in a partial octet
        assertTrue(PMVPN.routeUpdate("0 10.8.0.130 255.255.255.128 0 65535 0 0\r\n"));
        assertTrue(PMVPN.routeFinish());
        assertTrue(ShadowVpnServiceBuilder.lastEstablished,
                ShadowVpnServiceBuilder.lastEstablished.contains("10.8.0.128/25"));
    }

    @Test
    public void aTunRefusedAfterConsentStopsTheVpnAndConnectsNoMore() throws Exception {
        open(TUN_SRP5, gateway.port(), false, false);
        PMVPNConnectModel model = tunModel();
        synchronized (model) { // the connect waits on its model: consent goes before the tun
            main.vpnManager.connect(app, model);
            // Set while the connect is held on the model's monitor, so the consent check after the
            // wait already sees consent withdrawn.
            ShadowVpnService.setPrepareResult(new Intent().setClassName("com.android.vpndialogs",
                    "com.android.vpndialogs.ConfirmDialog"));
        }
        waitFor("the VPN service stopped", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                Intent stopped = shadowOf(app).getNextStoppedService();
                return stopped != null && PMVpnService.class.getName()
                        .equals(stopped.getComponent().getClassName());
            }
        });
        waitLinkClosed();
        // 80 passes of 25 ms, about 2 s, during which the gateway must stay without any client.
        for (int i = 0; i < 80; i++) { // and no new link comes
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(gateway.clients().isEmpty());
            Thread.sleep(25);
        }
    }

    @Test
    public void noSelectedConfigAsksForOne() {
        openScreen();
        main.connectButton.performClick();
        // With no config stored, the tap shows this fixed toast text and starts no connect.
        assertEquals("请先添加配置信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkSaysSo() {
        open(SINGLE_NTLS, gateway.port(), false, false);
        // With no active network the tap only sets the state text; nothing is awaited.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.connectButton.performClick();
        assertEquals(app.getString(R.string.ntls_init_net_no_work), state());
    }

    @Test
    public void refusedAccountShowsTheErrorAndTheButtonComesBack() throws Exception {
        // The gateway refuses this account with -2100, and that code must appear in the visible
        // state text.
        gateway.refuseUser("frank@vpn.test", -2100);
        OlymApplication.pmKey = key("frank@vpn.test");
        open(SINGLE_NTLS, gateway.port(), false, false);
        main.connectButton.performClick();
        waitFor("error", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return state().contains("-2100");
            }
        });
        waitIdle();
    }

    @Test
    public void kickoffOfTheAccountDisconnectsAndSaysWhy() throws Exception {
        gateway.refuseUser("frank@vpn.test", -2100);
        OlymApplication.pmKey = key("alice@vpn.test");
        open(SINGLE_NTLS, gateway.port(), false, false);
        main.connectButton.performClick();
        waitConnected();
        assertEquals("[alice@vpn.test]", gateway.clients().toString());
        // kick returns how many links it closed: none for the refused account, which never
        // connected, and one for the connected account.
        assertEquals(0, gateway.kick("frank@vpn.test", "signed in elsewhere"));
        assertEquals(1, gateway.kick("alice@vpn.test", "signed in elsewhere"));
        waitFor("kickoff text", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return state().equals(app.getString(R.string.ntls_kickoff_error));
            }
        });
        waitIdle();
    }

    @Test
    public void refusedDeviceBindShowsItsMessageAndDisconnects() throws Exception {
        // The gateway refuses this device's bind with -65; the screen must toast its bind error
        // text for that code and then disconnect.
        gateway.refuseDevice(OlymApplication.deviceId, -65);
        open(SINGLE_NTLS, gateway.port(), true, false);
        main.connectButton.performClick();
        waitFor("bind refusal", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return app.getString(R.string.bind_device_error_8_str)
                        .equals(ShadowToast.getTextOfLatestToast());
            }
        });
        waitIdle();
        waitLinkClosed();
    }

    @Test
    public void selectedAutoConnectConfigConnectsAfterLogin() throws Exception {
        EventBus.getDefault().postSticky(new LoginEvent()); // as login posts it, before Main opens
        open(SINGLE_NTLS, gateway.port(), false, true);
        // No click is made: the stored auto-connect config plus the sticky login event start the
        // connect.
        waitConnected();
        assertEquals(1, gateway.clients().size());
        assertNull(EventBus.getDefault().getStickyEvent(LoginEvent.class)); // a later Main stays
    }

    /** Mine → the apps row → taps the given apps → Done, handing the result back to Mine. */
    private void tapApps(List<String> packages) throws InterruptedException {
        main.findViewById(R.id.mine_button).performClick();
        Activity mine = AppHost.follow(main);
        mine.findViewById(R.id.app_selected_layout).performClick();
        AppSelectedActivity select = (AppSelectedActivity) AppHost.follow(mine);
        waitFor("app list", new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The app list fills in asynchronously, so taps wait until it is non-empty.
                return !select.appList.isEmpty();
            }
        });
        ListView list = select.findViewById(R.id.app_selected_listview);
        for (int i = 0; i < select.appList.size(); i++) {
            if (packages.contains(select.appList.get(i).getPackageName())) {
                // A null view is passed with position and id i; each tap toggles the app at that
                // row.
                list.performItemClick(null, i, i);
            }
        }
        // The toolbar's right text is the Done action; its result is then handed back to Mine.
        select.findViewById(R.id.toolbar_right_tv).performClick();
        shadowOf(mine).receiveResult(select.getIntent(), shadowOf(select).getResultCode(),
                shadowOf(select).getResultIntent());
    }

    @Test
    public void tickedAppsAreTheTunsOnlyAllowedApps() throws Exception {
        List<String> apps = List.of("org.example.mail", "org.example.web");
        // Three packages are installed but only two are tapped, so the third is listed and stays
        // unticked.
        for (String name : List.of(apps.get(0), apps.get(1), "org.example.chat")) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        OlymApplication.pmKey = null; // the SRP5 modes connect without a key
        open(TUN_SRP5, gateway.port(), false, false);
        tapApps(apps);
        main.connectButton.performClick();
        waitConnected();
        // Compared as sets, so the order the tun gets the packages in does not matter.
        assertEquals(Set.copyOf(apps), Set.copyOf(ShadowVpnServiceBuilder.lastAllowed));
        main.connectButton.performClick();
        waitIdle();
        tapApps(apps); // they come ticked: tapping them again unticks them
        main.connectButton.performClick();
        waitConnected();
        // With every app unticked, the tun is given no allowed list at all.
        assertNull(ShadowVpnServiceBuilder.lastAllowed);
    }
}
