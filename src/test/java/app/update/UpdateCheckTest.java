package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvenia.smw.keymanager.sdk.engine.PMContentProvider;
import com.sun.net.httpserver.HttpServer;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.activity.MainActivity;
import com.sz.olym.ntls.define.receiver.DownloadReceiver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import app.security.AccountPrefs;
import app.ui.common.SharedPrefStore;

/** Main's daily update check against a version file served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private String base;

    /** Serves the version file with versionCode; the key server setting points at it. */
    private void serve(int versionCode, boolean enforce) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String json = "{\"AppVersion\":\"2.0\",\"AppPackage\":\"com.sz.olym.ntls\",\"VersionCode\":" + versionCode
                + ",\"IsEnforce\":" + enforce + ",\"AppName\":\"ntls\",\"UpdateTime\":\"2024-01-01\","
                + "\"URL\":\"" + base + "/app/ntls.apk\",\"Changelog\":\"faster connects\"}";
        server.createContext("/app/version.json", exchange -> {
            requests.incrementAndGet();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AccountPrefs.getInstance().updateIbcServer(base);
    }

    @Before
    public void startProvider() {
        Robolectric.setupContentProvider(PMContentProvider.class);
        SharedPrefStore.getInstance(RuntimeEnvironment.getApplication()).put("Share_Preference_Last_Check_App_Time_String", 0L);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static long lastCheck() {
        return ((SharedPrefStore) SharedPrefStore.getInstance(RuntimeEnvironment.getApplication()))
                .getLong("Share_Preference_Last_Check_App_Time_String");
    }

    /** Opens Main and runs its looper until the check has come back (or 5 s have passed). */
    private static MainActivity openMain(java.util.function.BooleanSupplier done) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return main;
    }

    @Test
    public void newerForcedVersionShowsDialogWithExitAndUpdateDownloadsTheApk() throws Exception {
        serve(2, true);
        openMain(() -> ShadowDialog.getLatestDialog() != null);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.new_version_title_string, "2.0"), dialog.getTitleView().getText().toString());
        assertEquals("faster connects", dialog.getContentView().getText().toString());
        assertEquals(app.getString(R.string.exit_app_string), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(base + "/app/ntls.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(app.getString(R.string.is_downloading_new_app_string),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void sameVersionShowsNothingAndIsNotCheckedAgainTheSameDay() throws Exception {
        serve(1, false);
        openMain(() -> lastCheck() > 0);

        assertTrue(lastCheck() > 0);
        assertNull(ShadowDialog.getLatestDialog());
        openMain(() -> false);
        assertEquals(1, requests.get());
    }

    @Test
    public void completedDownloadStartsTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UpdateChecker.downloadApp(app, "http://127.0.0.1:1/app/ntls.apk");
        File apk = new File(app.getExternalFilesDir(null), "ntls.apk");
        assertTrue(apk.createNewFile() || apk.isFile());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        new DownloadReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.sz.olym.ntls.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("ntls.apk"));
    }
}
