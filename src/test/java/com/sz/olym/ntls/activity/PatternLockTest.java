/*
 * Exercises the pattern lock under Robolectric: logIn signs the one KeyServer account in before
 * each test and requires MainActivity, and the helpers then reach FingerCodeActivity through
 * SafeActivity and drive PatternLockerActivity with synthetic touches. Each outcome is read from
 * the screen's message text, from the indicator cells captured by a recording Canvas, from
 * AccountPrefs' enabled flag and from the screen that opens next. Tests that unlock at start call
 * setPattern first, because start() requires AppHost.launch to land on the locker. stopServer
 * clears credentials and calls AppHost.newProcess, so the next test logs in from scratch.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.github.ihsg.patternlocker.PatternLockerView;
import com.sz.olym.ntls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.security.AccountPrefs;
import host.AppHost;
import host.server.KeyServer;

/** Pattern-lock jobs: set, refuse, unlock at start, count down, change and turn off. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    private static final String EMAIL = "alice@example.com", PASSWORD = "secret1";
    /**
     * Cells are numbered 0 to 8 row by row across the 3x3 grid. A is four cells long, the count
     * passed to the too-short message, B is five, and WRONG differs from both.
     */
    private static final int[] A = {0, 1, 2, 5}, B = {6, 4, 2, 5, 8}, WRONG = {0, 3, 6, 7};
    private KeyServer server;

    @Before
    public void logIn() throws Exception {
        // Cleared before launching so that the launch shows the login fields this method types
        // into, as StartTest expects with no account.
        AccountPrefs.getInstance().clearStoredCredentials();
        // The server knows exactly the pair typed below, so the login is accepted.
        server = KeyServer.startTrusted(Map.of(EMAIL, PASSWORD));
        AccountPrefs.getInstance().updateIbcServer(server.url());
        Activity login = AppHost.launch();
        AppHost.type(login, R.id.login_user_account_layout, EMAIL);
        AppHost.type(login, R.id.login_user_password_layout, PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        // Every test therefore starts from a logged-in main screen; a failed login stops here
        // rather than in the test body.
        assertTrue(await(login) instanceof MainActivity);
    }

    /** Ends like a process: the SDK's singletons do not outlive the test's files dir. */
    @After
    public void stopServer() throws Exception {
        server.stop();
        AccountPrefs.getInstance().clearStoredCredentials();
        AppHost.newProcess();
    }

    /** Lets the pool and the main looper run until a screen is started or 60 s pass. */
    private static Activity await(Activity screen) throws InterruptedException {
        // Each pass sleeps so background work can finish, then idles the main looper so its posted
        // callbacks run. peekNextStartedActivity leaves the intent in place, so follow still finds
        // it; 1200 passes of 50 ms give the 60 s.
        for (int i = 0; i < 1200 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On a timeout this is still reached, and the caller's instanceof assertion reports the
        // failure.
        return AppHost.follow(screen);
    }

    /** Mine → Safe → the pattern-lock row. */
    private static FingerCodeActivity fingerCode() {
        // SafeActivity is built directly, so the path starts at Safe rather than going through
        // Mine.
        Activity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        safe.findViewById(R.id.safe_manage_layout).performClick();
        return (FingerCodeActivity) AppHost.follow(safe);
    }

    private static PatternLockerActivity flipSwitch(FingerCodeActivity screen) {
        Switch toggle = screen.findViewById(R.id.finger_code_layout).findViewById(R.id.setting_switch);
        // The switch is marked pressed before the click, the way a finger tap would leave it.
        toggle.setPressed(true);
        toggle.performClick();
        return (PatternLockerActivity) AppHost.follow(screen);
    }

    /** Drags a finger across the cells' centres of the 3x3 grid, then lifts it. */
    private static void draw(PatternLockerActivity screen, int... cells) {
        PatternLockerView view = screen.lockerView;
        // An unlaid view has width 0, which would make step 0 and send every touch to the origin.
        // The layout call gives it 300x300 bounds.
        if (view.getWidth() == 0) {
            view.measure(300, 300);
            view.layout(0, 0, 300, 300);
        }
        // For the 300x300 bounds step is 100, so cell 5 (column 5 % 3 = 2, row 5 / 3 = 1) is
        // touched at (250, 150).
        float step = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // The loop runs one pass more than there are cells. For A it sends DOWN on 0, MOVE on 1,
        // MOVE on 2, MOVE on 5, then UP on 5, because Math.min clamps the last index.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The down time stays t while each event time grows by 1 ms, so the events arrive in
            // order within one gesture.
            MotionEvent event = MotionEvent.obtain(t, t + i, action, step * (cell % 3 + 0.5f), step * (cell / 3 + 0.5f), 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs whatever the lock view's listener posted, so message() reads the updated
        // text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The indicator's cells, as drawn, that show in color (the pattern just drawn). */
    private static List<Integer> shown(PatternLockerActivity screen, int color) {
        View view = screen.findViewById(R.id.pattern_indicator_view);
        // A 90x90 layout makes each indicator cell 30 px square, which the division below relies
        // on.
        view.layout(0, 0, 90, 90);
        List<Integer> cells = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getColor() == color) {
                    // Each circle's centre is mapped back to a cell index; a circle at (75, 45)
                    // gives row 1 and column 2, so cell 5. Circles in other colors are ignored,
                    // and the list keeps drawing order.
                    cells.add((int) (cy / 30) * 3 + (int) (cx / 30));
                }
            }
        });
        return cells;
    }

    private static String message(PatternLockerActivity screen) {
        return ((TextView) screen.findViewById(R.id.text_msg)).getText().toString();
    }

    /** Waits for the screen's short pause, then hands its result back to the pattern-lock settings. */
    private static void closes(PatternLockerActivity locker, FingerCodeActivity settings) throws InterruptedException {
        // Up to 400 passes of 50 ms, about 20 s, for the screen to finish after its pause.
        for (int i = 0; i < 400 && !locker.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message text is the assertion message, so a screen that never finishes shows what it
        // last said.
        assertTrue(message(locker), locker.isFinishing());
        // The locker's own intent stands for the request the settings screen made, and its result
        // code is delivered with no data.
        shadowOf(settings).receiveResult(locker.getIntent(), shadowOf(locker).getResultCode(), null);
    }

    /**
     * The first drawing must produce prompt 1 and a repeat of the same cells prompt 2; only then
     * does the locker finish and report back.
     */
    private FingerCodeActivity setPattern(int... cells) throws InterruptedException {
        FingerCodeActivity settings = fingerCode();
        PatternLockerActivity locker = flipSwitch(settings);
        draw(locker, cells);
        assertEquals(locker.getString(R.string.modify_finger_code_1_string), message(locker));
        draw(locker, cells);
        assertEquals(locker.getString(R.string.modify_finger_code_2_string), message(locker));
        closes(locker, settings);
        return settings;
    }

    private static boolean switchOn(FingerCodeActivity settings) {
        return ((Switch) settings.findViewById(R.id.finger_code_layout).findViewById(R.id.setting_switch)).isChecked();
    }

    /**
     * With a pattern set, a fresh launch must open the locker; describe() explains any other
     * screen.
     */
    private static PatternLockerActivity start() {
        Activity first = AppHost.launch();
        assertTrue(AppHost.describe(first), first instanceof PatternLockerActivity);
        return (PatternLockerActivity) first;
    }

    @Test
    public void drawingTheSamePatternTwiceTurnsTheLockOn() throws Exception {
        FingerCodeActivity settings = setPattern(A);
        assertTrue(AccountPrefs.getInstance().isPatternLockerEnabled());
        assertTrue(switchOn(settings));
    }

    @Test
    public void differentOrTooShortPatternsAreRefused() throws Exception {
        // Two cells are too short: the message is formatted with 4 and both cells show in the
        // error color. A followed by B does not match, so the lock stays off.
        PatternLockerActivity locker = flipSwitch(fingerCode());
        draw(locker, 0, 1);
        assertEquals(locker.getString(R.string.modify_finger_code_4_string, 4), message(locker));
        assertEquals(List.of(0, 1), shown(locker, locker.lockerView.getErrorColor()));
        draw(locker, A);
        draw(locker, B);
        assertEquals(locker.getString(R.string.modify_finger_code_5_string), message(locker));
        assertFalse(AccountPrefs.getInstance().isPatternLockerEnabled());
    }

    @Test
    public void theRightPatternAtStartOpensMain() throws Exception {
        setPattern(A);
        PatternLockerActivity locker = start();
        draw(locker, A);
        assertEquals(List.of(0, 1, 2, 5), shown(locker, locker.lockerView.getHitColor()));
        assertEquals(List.of(), shown(locker, locker.lockerView.getErrorColor()));
        assertTrue(await(locker) instanceof MainActivity);
    }

    @Test
    public void fiveWrongPatternsSendTheUserToVerify() throws Exception {
        setPattern(A);
        PatternLockerActivity locker = start();
        // Five wrong drawings count the tries left from 4 down to 0; after the last one the locker
        // has moved on to the verify screen.
        for (int left = 4; left >= 0; left--) {
            draw(locker, WRONG);
            assertEquals(locker.getString(R.string.modify_finger_code_6_string, left), message(locker));
            assertEquals(List.of(0, 3, 6, 7), shown(locker, locker.lockerView.getErrorColor()));
        }
        assertTrue(AppHost.follow(locker) instanceof VerifyUserActivity);
        // The clean button also leads to the verify screen, checked through the next started
        // intent.
        locker.findViewById(R.id.btn_clean).performClick();
        Intent next = shadowOf(locker).getNextStartedActivity();
        assertEquals(VerifyUserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changingThePatternNeedsTheCurrentOne() throws Exception {
        FingerCodeActivity settings = setPattern(A);
        // Changing asks for the current pattern first: a wrong one leaves 4 tries, A is accepted
        // (prompt 9), a two-cell pattern is refused, and B drawn twice becomes the new pattern,
        // which then unlocks a fresh launch.
        settings.findViewById(R.id.modify_finger_code_layout).performClick();
        PatternLockerActivity locker = (PatternLockerActivity) AppHost.follow(settings);
        draw(locker, WRONG);
        assertEquals(locker.getString(R.string.modify_finger_code_6_string, 4), message(locker));
        draw(locker, A);
        assertEquals(locker.getString(R.string.modify_finger_code_9_string), message(locker));
        draw(locker, 0, 1);
        assertEquals(locker.getString(R.string.modify_finger_code_4_string, 4), message(locker));
        draw(locker, B);
        draw(locker, B);
        closes(locker, settings);
        PatternLockerActivity verify = start();
        draw(verify, B);
        assertTrue(await(verify) instanceof MainActivity);
    }

    @Test
    public void turningTheLockOffNeedsTheCurrentPattern() throws Exception {
        FingerCodeActivity settings = setPattern(A);
        // With the lock on, flipping the switch opens the locker to confirm the current pattern;
        // the wrong drawing leaves the lock enabled.
        PatternLockerActivity locker = flipSwitch(settings);
        draw(locker, WRONG);
        assertTrue(AccountPrefs.getInstance().isPatternLockerEnabled());
        draw(locker, A);
        closes(locker, settings);
        assertFalse(AccountPrefs.getInstance().isPatternLockerEnabled());
        assertFalse(switchOn(settings));
        // With the lock off, a fresh launch goes straight to the main screen.
        Activity next = AppHost.launch();
        assertTrue(AppHost.describe(next), next instanceof MainActivity);
    }
}
