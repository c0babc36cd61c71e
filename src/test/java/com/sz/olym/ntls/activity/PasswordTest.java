/*
 * Covers forgotten passwords for the phone and the email account, changing a password, and
 * VerifyUser after a start with the pattern lock on. Everything goes through the screens against a
 * local KeyServer where both accounts start with the OLD password. click clears the toast record
 * first, so each wait and each assertion sees only toasts from that click. An optional condition
 * can end the wait early, such as a new server code or a shown dialog. The last test builds
 * screens directly and checks each validation toast one field at a time.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.OlymApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.security.AccountPrefs;
import host.AppHost;
import host.server.KeyServer;

/** Forgotten password, password change and re-verifying the user, against the key-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String EMAIL = "alice@example.com", PHONE = "13800000000", OLD = "secret1", NEW = "newpass2";
    private KeyServer server;

    @Before
    public void startServer() throws Exception {
        // Both accounts start out on OLD, which the tests later replace with NEW.
        server = KeyServer.startTrusted(Map.of(EMAIL, OLD, PHONE, OLD));
        AccountPrefs.getInstance().updateIbcServer(server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Each test ends with a new simulated process.
        AppHost.newProcess();
    }

    /** Clicks, then runs the pool and the looper until a screen starts, a toast shows or done holds (60 s at most). */
    private static Activity click(Activity screen, int button, BooleanSupplier... done) throws InterruptedException {
        // Without this reset, a toast left by an earlier step would end the wait at once and be
        // mistaken for this click's result.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        // done is optional and only done[0] is read. The wait ends when done holds, a screen
        // starts, a toast shows or 1200 rounds of 50 ms have passed.
        for (int i = 0; i < 1200 && !(done.length > 0 && done[0].getAsBoolean())
                && shadowOf(screen).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return AppHost.follow(screen);
    }

    /**
     * Fails with the screen's description when actual is not of the given type, otherwise returns
     * it typed.
     */
    private static <T extends Activity> T expect(Class<T> screen, Activity actual) {
        assertTrue(AppHost.describe(actual), screen.isInstance(actual));
        return screen.cast(actual);
    }

    private Activity login(String account, String password) throws InterruptedException {
        Activity login = expect(LoginActivity.class, AppHost.launch());
        AppHost.type(login, R.id.login_user_account_layout, account);
        AppHost.type(login, R.id.login_user_password_layout, password);
        return click(login, R.id.login_button);
    }

    /** On the Verify screen: asks for a code, types the one the server printed and submits it. */
    private Activity submitCode(Activity verify) throws InterruptedException {
        expect(VerifyActivity.class, verify).findViewById(R.id.send_code_button).performClick();
        // The code is always read for PHONE, so this helper only works for the phone account.
        AppHost.type(verify, R.id.verify_user_code_layout, server.lastCode(PHONE));
        return click(verify, R.id.submit_button);
    }

    private Activity forgetPass(String account) throws InterruptedException {
        // The launch lands on Login only while no credentials are stored.
        Activity login = AppHost.launch();
        login.findViewById(R.id.forget_pass_btn).performClick();
        Activity forget = expect(ForgetPassActivity.class, AppHost.follow(login));
        AppHost.type(forget, R.id.forget_password_account_layout, account);
        return forget;
    }

    @Test
    public void forgottenPhonePasswordIsResetWithTheServersCode() throws Exception {
        // Submitting the phone account opens FindPassword, and by then the server has already sent
        // a first code.
        Activity find = expect(FindPasswordActivity.class, click(forgetPass(PHONE), R.id.forget_password_submit_button));
        String first = java.util.Objects.requireNonNull(server.lastCode(PHONE), "no reset code was sent");
        // Asking again has to produce a different code, and done ends the wait as soon as lastCode
        // changes.
        click(find, R.id.find_password_getcode_btn, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !first.equals(server.lastCode(PHONE));
            }
        });
        AppHost.type(find, R.id.find_password_newpass_layout, NEW);
        AppHost.type(find, R.id.find_password_renewpass_layout, NEW);
        // Appending a digit makes the code wrong, and the server answers -65.
        AppHost.type(find, R.id.find_password_verify_code_layout, server.lastCode(PHONE) + "0");
        click(find, R.id.find_password_btn);
        assertEquals("-65 Invalid parameter", ShadowToast.getTextOfLatestToast());
        AppHost.type(find, R.id.find_password_verify_code_layout, server.lastCode(PHONE));
        click(find, R.id.find_password_btn);
        assertEquals(find.getString(R.string.find_password_success_string), ShadowToast.getTextOfLatestToast());
        // A successful reset also closes the find screen.
        assertTrue(find.isFinishing());
        // For the phone account the password is checked only after the code step. Login still
        // moves to Verify with OLD, and the submit there gets -49.
        expect(VerifyActivity.class, submitCode(login(PHONE, OLD)));
        assertEquals("-49 Wrong password", ShadowToast.getTextOfLatestToast());
        // NEW passes on both steps.
        expect(MainActivity.class, submitCode(login(PHONE, NEW)));
    }

    @Test
    public void forgottenEmailPasswordShowsTheMailSentDialog() throws Exception {
        Activity forget = forgetPass(EMAIL);
        // The wait ends once a MaterialDialog shows, because the email path opens a dialog instead
        // of a new screen.
        click(forget, R.id.forget_password_submit_button, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowDialog.getLatestDialog() instanceof MaterialDialog;
            }
        });
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(forget.getString(R.string.forget_password_email_send_string), dialog.getContentView().getText().toString());
        // The email reset also leaves a code in the server's record.
        assertNotNull(server.lastCode(EMAIL));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(forget.isFinishing());
    }

    @Test
    public void forgotOnLoginInEmailModeSendsTheReset() throws Exception {
        Activity login = AppHost.launch();
        // Switches Login to mail mode through the sign-in method sheet. The sheet's item is found
        // by its text in the decor view of the screen that follow returns.
        login.findViewById(R.id.login_by_other_button).performClick();
        ArrayList<View> sheet = new ArrayList<>(); // the sign-in method sheet's mail item
        AppHost.follow(login).getWindow().getDecorView().findViewsWithText(sheet,
                login.getString(R.string.login_by_mail_text), View.FIND_VIEWS_WITH_TEXT);
        sheet.get(0).performClick();
        AppHost.type(login, R.id.login_user_account_layout, EMAIL);
        // In mail mode, forget on Login sends the reset itself, which the toast confirms.
        click(login, R.id.forget_pass_btn);
        String sent = login.getString(R.string.toast_find_password_mail);
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        assertNotNull(server.lastCode(EMAIL));
        AppHost.type(login, R.id.login_user_account_layout, "nobody@example.com");
        click(login, R.id.forget_pass_btn);
        // For an unknown email the server answers -2106.
        assertEquals("-2106 No data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordTakesEffectAtTheNextLogin() throws Exception {
        Activity modify = expect(MainActivity.class, login(EMAIL, OLD));
        // Walks from Main to Mine, then to Safe, then to Modify password, following each started
        // screen.
        for (int row : new int[]{R.id.mine_button, R.id.safe_manage_layout, R.id.modify_password_layout}) {
            modify.findViewById(row).performClick();
            modify = AppHost.follow(modify);
        }
        expect(ModifyPassActivity.class, modify);
        AppHost.type(modify, R.id.old_password_layout, "wrong1");
        AppHost.type(modify, R.id.new_password_layout, NEW);
        AppHost.type(modify, R.id.comfirm_password_layout, NEW);
        click(modify, R.id.modify_password_submit_button);
        // The server rejects a wrong old password.
        assertEquals("-49 Wrong password", ShadowToast.getTextOfLatestToast());
        AppHost.type(modify, R.id.old_password_layout, OLD);
        click(modify, R.id.modify_password_submit_button);
        assertEquals(modify.getString(R.string.modify_password_success_string), ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        AccountPrefs.getInstance().logout(OlymApplication.pmKey); // what Mine's logout does
        // OLD now fails, and the app stays on Login.
        expect(LoginActivity.class, login(EMAIL, OLD));
        assertEquals("-49 Wrong password", ShadowToast.getTextOfLatestToast());
        expect(MainActivity.class, login(EMAIL, NEW));
    }

    /** At a new start with the pattern lock on: the pattern screen's btn_clean opens VerifyUser. */
    private static Activity verifyUser() throws Exception {
        // The pattern-lock flag is saved before the new process, so the next launch opens the
        // pattern screen.
        AccountPrefs.getInstance().setPatternLockerEnabled(true);
        AccountPrefs.getInstance().saveAll();
        AppHost.newProcess();
        Activity pattern = expect(PatternLockerActivity.class, AppHost.launch());
        pattern.findViewById(R.id.btn_clean).performClick();
        return expect(VerifyUserActivity.class, AppHost.follow(pattern));
    }

    @Test
    public void verifyUserLogsInAgainWithThePassword() throws Exception {
        expect(MainActivity.class, login(EMAIL, OLD));
        Activity verifyUser = verifyUser();
        AppHost.type(verifyUser, R.id.verify_user_password_layout, "wrong1");
        click(verifyUser, R.id.verify_user_submit_button);
        assertEquals("-49 Wrong password", ShadowToast.getTextOfLatestToast());
        AppHost.type(verifyUser, R.id.verify_user_password_layout, OLD);
        expect(MainActivity.class, click(verifyUser, R.id.verify_user_submit_button));
    }

    @Test
    public void verifyUserOfAPhoneWithoutItsKeyGoesOnToTheCode() throws Exception {
        // The phone is stored as the account even though it never logged in on this device.
        AccountPrefs.getInstance().setAccount(PHONE); // stored, but its key is not on this device
        Activity verifyUser = verifyUser();
        AppHost.type(verifyUser, R.id.verify_user_password_layout, OLD);
        // VerifyUser accepts the password and goes on to Verify, and the code from there leads to
        // Main.
        expect(MainActivity.class, submitCode(click(verifyUser, R.id.verify_user_submit_button)));
    }

    /**
     * Types texts into layouts pair by pair, clears the toast record, clicks button and compares
     * the latest toast with message. texts needs at least as many entries as layouts.
     */
    private static void toast(Activity screen, int button, int message, int[] layouts, String... texts) {
        for (int i = 0; i < layouts.length; i++) {
            AppHost.type(screen, layouts[i], texts[i]);
        }
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyShortAndDifferentFieldsShowTheirMessages() {
        // Installs the providers before any screen is built directly, without launching the app.
        AppHost.installProviders();
        toast(Robolectric.buildActivity(ForgetPassActivity.class).setup().get(), R.id.forget_password_submit_button,
                R.string.forget_password_account_notnull_string, new int[0]);
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent().putExtra("find_password_account_string", PHONE)).setup().get();
        int[] rows = {R.id.find_password_newpass_layout, R.id.find_password_renewpass_layout, R.id.find_password_verify_code_layout};
        toast(find, R.id.find_password_btn, R.string.find_password_3_string, rows, "", "", "");
        // Each call fixes the previous problem so the next check in the screen's order shows. That
        // order is a five-character pair, then a mismatched pair, then a missing code.
        toast(find, R.id.find_password_btn, R.string.find_password_5_string, rows, "abc12", "abc12", "");
        toast(find, R.id.find_password_btn, R.string.find_password_4_string, rows, "abc123", "abc124", "");
        toast(find, R.id.find_password_btn, R.string.find_password_6_string, rows, "abc123", "abc123", "");
        Activity modify = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        rows = new int[]{R.id.old_password_layout, R.id.new_password_layout, R.id.comfirm_password_layout};
        // Modify's checks show in order: empty old, empty new, empty confirm, five characters,
        // mismatch.
        toast(modify, R.id.modify_password_submit_button, R.string.old_password_hint_string, rows, "", "", "");
        toast(modify, R.id.modify_password_submit_button, R.string.new_password_hint_string, rows, OLD, "", "");
        toast(modify, R.id.modify_password_submit_button, R.string.comfirm_password_hint_string, rows, OLD, "abc123", "");
        toast(modify, R.id.modify_password_submit_button, R.string.password_short_string, rows, OLD, "abc12", "abc12");
        toast(modify, R.id.modify_password_submit_button, R.string.different_password_string, rows, OLD, "abc123", "abc124");
        // VerifyUser rejects an empty password with its own message.
        toast(Robolectric.buildActivity(VerifyUserActivity.class).setup().get(), R.id.verify_user_submit_button,
                R.string.must_input_user_password_string, new int[0]);
    }
}
