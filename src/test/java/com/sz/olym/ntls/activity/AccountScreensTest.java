/*
 * Drives the account screens under Robolectric, starting each test from a logged-in state written
 * to AccountPrefs and pointed at a local KeyServer. Tests click through activities, read the
 * Intent each click started and build the next screen from it. They then check what a WebView
 * loaded, which dialogs and toasts appeared and what stayed stored. The logout and log-file tests
 * also read the NtlsDao table and the SDK log directory to prove side effects beyond the UI.
 * Dialog answers and background work are pushed along by idling the main looper by hand.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.sdk.engine.PMContentProvider;
import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.OlymApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.model.ConnectionConfig;
import app.security.AccountPrefs;
import app.security.SecurityEngineLogger;
import host.AppHost;
import host.server.KeyServer;

/** Mine, logout, log file, feedback, about and web page, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static final String ACCOUNT = "alice@example.org";
    private KeyServer server;

    /**
     * The provider is set up first so the SDK engine can start. Then comes a server that knows no
     * accounts (an empty map), then stored credentials. saveAll persists them, which matters where
     * a test reloads the preferences, as the logout test does.
     */
    @Before
    public void loggedIn() throws Exception {
        Robolectric.setupContentProvider(PMContentProvider.class);
        server = KeyServer.startTrusted(Map.of());
        AccountPrefs prefs = AccountPrefs.getInstance();
        prefs.updateIbcServer(server.url());
        prefs.setAccount(ACCOUNT);
        prefs.setPassword("stored-password-cipher");
        prefs.saveAll();
    }

    @After
    public void stopServer() {
        // Each test gets its own server, so this ends the one started in loggedIn.
        server.stop();
    }

    /**
     * Clicks the view with the given id on from and takes the Intent the click started, failing
     * with the source screen's name if there was none. It checks that the Intent targets expected,
     * then builds that activity with setup, so the returned screen has run its full start
     * lifecycle.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Returns the last dialog Robolectric recorded, cast to MaterialDialog, and fails unless it is
     * still showing.
     */
    private static MaterialDialog latestDialog() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void idle() {
        // Advances the paused main looper by 2 seconds and runs whatever was posted or delayed
        // within that time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void mineShowsAccountAndOpensItsRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineActivity mine = open(main, R.id.mine_button, MineActivity.class);
        // The account row shows the account stored in loggedIn.
        assertEquals(ACCOUNT, mine.currentAccountLayout.getText());
        // Every row is clicked on the same Mine instance. getNextStartedActivity consumes each
        // started Intent, so each open call sees only its own click.
        open(mine, R.id.log_config_layout, LogConfigActivity.class);
        open(mine, R.id.safe_manage_layout, SafeActivity.class);
        open(mine, R.id.feedback_layout, FeedBackActivity.class);
        AboutUsActivity about = open(mine, R.id.about_us_layout, AboutUsActivity.class);
        // About: its second action shows the privacy page; back closes it.
        WebViewActivity web = open(about, R.id.about_privacy_layout, WebViewActivity.class);
        // The privacy page URL is the stored server URL plus a fixed path, so it follows the
        // updateIbcServer call made in loggedIn.
        assertEquals(AccountPrefs.getInstance().getIbcServer() + "/app/privacy.html",
                shadowOf(web.webView).getLastLoadedUrl());
        // About is still alive behind the web page, and its toolbar's left button finishes it.
        about.findViewById(R.id.toolbar_left_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void webViewShowsTheGivenPage() {
        // WebViewActivity takes the page to load from the web_url extra and its title from
        // web_title.
        Intent intent = new Intent(OlymApplication.getAppContext(), WebViewActivity.class)
                .putExtra("web_url", "https://pages.example/terms.html").putExtra("web_title", "Terms");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.wv_private);
        assertEquals("https://pages.example/terms.html", shadowOf(view).getLastLoadedUrl());
        // The screen description includes the title, which shows the web_title extra reached the
        // screen.
        assertTrue(AppHost.describe(web).contains("Terms"));
        web.findViewById(R.id.toolbar_left_btn).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void logoutCancelKeepsEverythingConfirmDropsItAndShowsLogin() throws Exception {
        // The config is written straight through the DAO before Main opens, so logout has a stored
        // connection to remove.
        NtlsDao dao = new NtlsDao(OlymApplication.getAppContext());
        ConnectionConfig config = new ConnectionConfig();
        config.setHost("gateway.example");
        config.setPort(4433);
        config.setSelected(true); // and the Boolean fields the list reads
        config.setChecked(false); config.setUseNtls(false); config.setAutoStart(false); config.setActive(false);
        assertTrue(dao.insert(config));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineActivity mine = open(main, R.id.mine_button, MineActivity.class);
        mine.findViewById(R.id.exit_login_layout).performClick();
        // NEGATIVE only dismisses the dialog. The account and the one stored config must both
        // remain.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertEquals(ACCOUNT, AccountPrefs.getInstance().getAccount());
        assertEquals(1, dao.queryAll().size());
        assertFalse(mine.isFinishing());
        mine.findViewById(R.id.exit_login_layout).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Polls up to 600 times at 100 ms, about 60 s, and idles the looper on each round so
        // results posted back from the pool reach the UI. The loop stops as soon as Mine finishes.
        for (int i = 0; i < 600 && !mine.isFinishing(); i++) { // the logout runs on a pool thread
            Thread.sleep(100);
            idle();
        }
        assertTrue(mine.isFinishing());
        // Main finishing as well shows that logout closes the whole stack and not just Mine.
        assertTrue(main.isFinishing());
        Intent login = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The first Login start was consumed above, so any further start means the logout path
        // launched Login twice.
        assertNull("Login opened twice", shadowOf(mine).getNextStartedActivity());
        assertNull(AccountPrefs.getInstance().getAccount());
        // A confirmed logout also empties the config table.
        assertEquals(0, dao.queryAll().size());
        // A new start reads the cleared store: no account, so SplashHandler asks for a login.
        AccountPrefs.getInstance().loadPreferences(OlymApplication.getAppContext());
        assertNull(AccountPrefs.getInstance().getAccount());
        assertNull(AccountPrefs.getInstance().getPassword());
    }

    @Test
    public void logSwitchTurnsTheSdkLogFileOnAndOff() throws Exception {
        LogConfigActivity logConfig = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        CompoundButton toggle = logConfig.logFileLayout.findViewById(R.id.setting_switch);
        assertFalse(toggle.isChecked());
        // The switch is marked pressed first, as a finger tap would leave it.
        toggle.setPressed(true);
        toggle.performClick();

        // The click asks for permissions instead of setting the flag. Write storage sits at index
        // 1, so at least two permissions are requested.
        String[] asked = shadowOf(logConfig).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[1]);
        shadowOf(logConfig.getApplication()).grantPermissions(asked);
        // Request code 1 and two zeros, PackageManager.PERMISSION_GRANTED, are passed back by
        // hand, because Robolectric does not deliver the permission callback on its own.
        logConfig.onRequestPermissionsResult(1, asked, new int[] {0, 0});
        assertTrue(AccountPrefs.getInstance().isLogFileEnabled());

        // The restart dialog: cancel closes the page and keeps the setting.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(logConfig.isFinishing());

        // After a restart the SDK writes its log file under the app's files dir.
        File dir = new File(OlymApplication.filesPath, "SecurityEngineLog");
        // Calling configureLogging again plays the restart, and one engine create call then writes
        // a line naming PMEngineCreate.
        SecurityEngineLogger.getInstance().configureLogging();
        KeyManager.PMEngineCreate(new long[1], 0);
        File[] logs = dir.listFiles();
        // Only one log file is written.
        assertEquals(1, logs.length);
        // The size is kept so it can be compared once logging is off.
        long size = logs[0].length();
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("PMEngineCreate"));

        // Off: the switch clears the flag and, after a restart, nothing more is written.
        LogConfigActivity again = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        toggle = again.logFileLayout.findViewById(R.id.setting_switch);
        // A fresh page shows the switch on, because the flag was persisted.
        assertTrue(toggle.isChecked());
        toggle.setPressed(true);
        toggle.performClick();
        assertFalse(AccountPrefs.getInstance().isLogFileEnabled());
        SecurityEngineLogger.getInstance().configureLogging();
        KeyManager.PMEngineCreate(new long[1], 0);
        // An unchanged length proves the engine create call in the off state appended nothing.
        assertEquals(size, logs[0].length());
    }

    @Test
    public void logRestartRelaunchesTheApp() {
        LogConfigActivity logConfig = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        // With the permission already granted, the click leads straight to the restart dialog
        // without a permission request.
        shadowOf(logConfig.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CompoundButton toggle = logConfig.logFileLayout.findViewById(R.id.setting_switch);
        toggle.setPressed(true);
        toggle.performClick();
        // POSITIVE relaunches through Splash with FLAG_ACTIVITY_CLEAR_TOP set.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent restart = shadowOf(logConfig).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void feedbackSubmitToastsAndCloses() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Submitting an untouched form still shows the thank-you toast and closes the page.
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        assertEquals(feedback.getString(R.string.feedback_content_toast_text), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
