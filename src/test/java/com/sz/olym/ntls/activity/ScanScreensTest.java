/*
 * Drives the scan-to-authorize path and the country picker through real screens. scan() encodes a
 * JSON text as a QR image in a temporary PNG, sets the camera.frame property to its path, and taps
 * the main screen's scan button. scanAndSubmit then checks that SubmitData shows the account and
 * url, submits, and polls until a new screen or a toast appears. chooseCountry captures the
 * request a screen starts for result, runs CountrySelectActivity on it and feeds the result back.
 * tearDown clears camera.frame so no later test sees the frame.
 */
package com.sz.olym.ntls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sz.olym.ntls.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import app.security.AccountPrefs;
import host.AppHost;
import host.server.KeyServer;

/** Scan to authorize, country select and app selection, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest {
    private static final String ACCOUNT = "alice@example.com";
    private KeyServer server;

    @Before
    public void setUp() throws Exception {
        // Only ACCOUNT is registered, which is why another account is refused in
        // refusedSubmitToastsTheServersText.
        server = KeyServer.startTrusted(Map.of(ACCOUNT, "secret1"));
        AccountPrefs.getInstance().updateIbcServer(server.url());
        AppHost.installProviders();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("camera.frame");
    }

    /**
     * Main's scan button opens Capture; the camera sees a QR code of {"url": url}: the screen it
     * leads to.
     */
    private Activity scan(String url) throws Exception {
        File png = File.createTempFile("frame", ".png");
        png.deleteOnExit();
        // The QR text holds the url to submit to plus a nonce "42". Only the url is checked on
        // screen, e.g. server url + "/restfulApi/auth/submit".
        String text = new JSONObject().put("url", url).put("nonce", "42").toString();
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // BitMatrix.get takes x, then y; set bits become black (0) and clear bits white
                // (0xffffff) in the 300x300 image.
                image.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
            }
        }
        javax.imageio.ImageIO.write(image, "png", png);
        System.setProperty("camera.frame", png.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scan_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so follow can still use it.
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        return AppHost.follow(main);
    }

    /** Scans, checks SubmitData shows account and url, submits; waits for a screen or a toast. */
    private Activity scanAndSubmit(String account) throws Exception {
        return scanAndSubmit(account, server.url() + "/restfulApi/auth/submit");
    }

    private Activity scanAndSubmit(String account, String url) throws Exception {
        // The account is stored before scanning so SubmitData can show it, as the assertion on the
        // user text view requires.
        AccountPrefs.getInstance().setAccount(account);
        Activity submit = scan(url);
        assertTrue(AppHost.describe(submit), submit instanceof SubmitDataActivity);
        assertEquals(url, ((TextView) submit.findViewById(R.id.submit_url_textview)).getText().toString());
        assertEquals(account, ((TextView) submit.findViewById(R.id.submit_user_textview)).getText().toString());
        submit.findViewById(R.id.submit_Button).performClick();
        // Up to 1200 passes of 50 ms wait for either a started screen or any toast, because a
        // refused submit only toasts.
        for (int i = 0; i < 1200 && shadowOf(submit).peekNextStartedActivity() == null
                && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return AppHost.follow(submit);
    }

    @Test
    public void acceptedSubmitOpensAuthComplete() throws Exception {
        assertTrue(scanAndSubmit(ACCOUNT) instanceof AuthCompleteActivity);
    }

    @Test
    public void refusedSubmitToastsTheServersText() throws Exception {
        assertTrue(scanAndSubmit("nobody@example.com") instanceof SubmitDataActivity);
        assertEquals("Unknown account", ShadowToast.getTextOfLatestToast());
    }

    /** The server's certificate names 127.0.0.1, not localhost. */
    @Test
    public void submitToAHostItsCertificateDoesNotNameFails() throws Exception {
        // Only the host name changes, so the connection reaches the same server but under a name
        // its certificate does not carry; the test then expects to stay on SubmitData.
        String url = server.url().replace("127.0.0.1", "localhost") + "/restfulApi/auth/submit";
        assertTrue(scanAndSubmit(ACCOUNT, url) instanceof SubmitDataActivity);
    }

    /** Clicks the account row's title, picks the country at row, hands the result back to from. */
    private static void chooseCountry(Activity from, int accountRow, int row) {
        from.findViewById(accountRow).findViewById(R.id.ntls_title_text).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // 10101 is the request code both login and forget-password use when they start the country
        // picker.
        assertEquals(10101, started.requestCode);
        Intent request = started.intent;
        // The picker is built with the captured intent, so it sees the same extras the calling
        // screen put in.
        CountrySelectActivity select = Robolectric.buildActivity(CountrySelectActivity.class, request).setup().get();
        ListView list = select.findViewById(R.id.country_select_listview);
        // Position and id are both row, and the row's own child view is passed as the clicked
        // view.
        list.performItemClick(list.getChildAt(row), row, row);
        assertTrue(select.isFinishing());
        // Passing the same request intent lets the calling screen's pending request receive the
        // picker's result code and data.
        shadowOf(from).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void chosenCountryCodeComesBackToLoginAndForgetPass() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[] codes = login.getResources().getStringArray(R.array.country_codes);
        chooseCountry(login, R.id.login_user_account_layout, 1);
        TextView title = login.findViewById(R.id.login_user_account_layout).findViewById(R.id.ntls_title_text);
        assertEquals(codes[1], title.getText().toString());
        assertEquals(codes[1], AccountPrefs.getInstance().getCountryCode());

        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        chooseCountry(forget, R.id.forget_password_account_layout, 0);
        title = forget.findViewById(R.id.forget_password_account_layout).findViewById(R.id.ntls_title_text);
        assertEquals(codes[0], title.getText().toString());
        assertEquals(codes[0], AccountPrefs.getInstance().getCountryCode());
        assertTrue("ForgetPass must stay open", !forget.isFinishing());
    }
}
