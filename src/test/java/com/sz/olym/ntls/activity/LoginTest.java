/*
 * Logs in through the app's real screens against a local KeyServer that knows one email account
 * and one phone account, both with the same password. Each test clears stored credentials, starts
 * the server and points AccountPrefs at it. The @After then ends the simulated process. click
 * waits on background work by polling the main looper, and AppHost.follow then returns the screen
 * the app moved to. Tests check which screen that is and which toast appeared, whether from the
 * server's code and text or from the screen's own check.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.sz.olym.ntls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.keymanager.service.KeyService;
import app.security.AccountPrefs;
import host.AppHost;
import host.server.KeyServer;

/** Login jobs through the app's screens, against the key-server stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String EMAIL = "alice@example.com", PHONE = "13800000000", PASSWORD = "secret1";
    private KeyServer server;

    @Before
    public void startServer() throws Exception {
        // credentials an earlier test stored would log in at the start, to whichever server is set
        AccountPrefs.getInstance().clearStoredCredentials();
        // startTrusted takes a map from account to password, so both accounts accept PASSWORD.
        server = KeyServer.startTrusted(Map.of(EMAIL, PASSWORD, PHONE, PASSWORD));
        AccountPrefs.getInstance().updateIbcServer(server.url());
    }

    /** Ends like a process: the SDK's singletons do not outlive the test's files dir. */
    @After
    public void stopServer() throws Exception {
        server.stop();
        AppHost.newProcess();
    }

    /** Clicks, then lets the pool and the main looper run until a screen is started or 60 s pass. */
    private static Activity click(Activity screen, int button) throws InterruptedException {
        screen.findViewById(button).performClick();
        // 1200 rounds of 50 ms make the 60 s limit. The loop also stops as soon as a toast
        // appears, because a failed login toasts instead of starting a screen.
        for (int i = 0; i < 1200 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getLatestToast() != null) {
                break;
            }
        }
        return AppHost.follow(screen);
    }

    private Activity login(String account, String password) throws InterruptedException {
        // Credentials were cleared in setup, so the launch has to land on Login.
        Activity login = AppHost.launch();
        assertTrue(AppHost.describe(login), login instanceof LoginActivity);
        AppHost.type(login, R.id.login_user_account_layout, account);
        AppHost.type(login, R.id.login_user_password_layout, password);
        return click(login, R.id.login_button);
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        Activity screen = login(EMAIL, "wrong");
        assertTrue(screen instanceof LoginActivity);
        // A server error shows up as its numeric code followed by its text.
        assertEquals("-49 Wrong password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAccountShowsTheScreensMessage() throws Exception {
        Activity screen = login("", PASSWORD);
        assertTrue(screen instanceof LoginActivity);
        // The screen rejects an empty account itself, using a string resource.
        assertEquals(screen.getString(R.string.must_input_account_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneAccountWithoutKeyGetsACodeAndLogsIn() throws Exception {
        // The phone account has no key stored on the device, so the login goes to Verify and not
        // to Main.
        Activity verify = login(PHONE, PASSWORD);
        assertTrue(AppHost.describe(verify), verify instanceof VerifyActivity);
        verify.findViewById(R.id.send_code_button).performClick();
        // The code is read from the server's record of what it last sent to that phone.
        AppHost.type(verify, R.id.verify_user_code_layout, server.lastCode(PHONE));
        assertTrue(click(verify, R.id.submit_button) instanceof MainActivity);
    }

    @Test
    public void serverConfigSavesTheServer() throws Exception {
        // The default server is set first, so saving the local URL is seen as a change.
        AccountPrefs.getInstance().updateIbcServer(AccountPrefs.DEFAULT_IBC_SERVER);
        // clickOnly does not wait, because opening the server config involves no background work.
        Activity config = AppHost.follow(clickOnly(AppHost.launch(), R.id.server_button));
        assertTrue(AppHost.describe(config), config instanceof ServerConfigActivity);
        AppHost.type(config, R.id.key_server_layout, server.url());
        config.findViewById(R.id.server_submit_button).performClick();
        assertEquals(server.url(), AccountPrefs.getInstance().getIbcServer());
        assertTrue(config.isFinishing());
    }

    private static Activity clickOnly(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return screen;
    }

    @Test
    public void storedCredentialsLogInAtTheNextStart() throws Exception {
        assertTrue(login(EMAIL, PASSWORD) instanceof MainActivity);
        // With credentials stored, the next launch skips Login.
        Activity next = AppHost.launch();
        assertTrue(AppHost.describe(next), next instanceof MainActivity);
    }

    @Test
    public void accountWhoseKeyIsStoredLogsInAgain() throws Exception {
        assertTrue(login(EMAIL, PASSWORD) instanceof MainActivity);
        // Clearing the credentials brings Login back. Because the key stays, this email login
        // reaches Main again.
        AccountPrefs.getInstance().clearStoredCredentials(); // the key stays on the device
        Activity screen = login(EMAIL, PASSWORD);
        assertTrue(AppHost.describe(screen), screen instanceof MainActivity);
    }

    @Test
    public void keyServiceBeforeSetUpHasNoKeyAndPadsCodes() throws Exception {
        AppHost.newProcess();
        KeyService keys = new KeyService();
        // In a fresh process, before any setup, no key is found for this account.
        assertFalse(keys.hasKey(PMKEYTYPE.PMKEYTYPE_SM9_FULL, EMAIL));
        // padLeadingZeros pads to four digits, so 86 becomes 0086 and 852 becomes 0852.
        assertEquals("0086", keys.padLeadingZeros("86"));
        assertEquals("0852", keys.padLeadingZeros("852"));
    }
}
