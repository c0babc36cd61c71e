/*
 * Drives the update check end to end under Robolectric. serve writes a version JSON, publishes it
 * through a local KeyServer and stores its address through AccountPrefs.updateIbcServer;
 * startProvider resets the stored last-check time before each test and stopServer shuts the server
 * afterwards. The first two tests open MainActivity, pump its main looper until a condition holds,
 * then inspect the dialog, toast or DownloadManager request. The third skips the check and feeds a
 * finished download straight to DownloadReceiver to inspect the install intent.
 */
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
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import app.security.AccountPrefs;
import app.ui.common.SharedPrefStore;
import host.server.KeyServer;

/** Main's daily update check against the version file of the key-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Null unless serve ran; the download test never starts one, hence the null check in
     * stopServer.
     */
    private KeyServer server;
    /**
     * Root URL of the running server; the APK link in the version JSON and the expected download
     * URI are both built from it.
     */
    private String base;

    /** The key server serves a version file of versionCode; the key server setting points at it. */
    private void serve(int versionCode, boolean enforce) throws Exception {
        server = KeyServer.startTrusted(Map.of());
        base = server.url();
        File version = new File(RuntimeEnvironment.getApplication().getCacheDir(), "version.json");
        // Fields the assertions tie back to: AppVersion feeds the dialog title, Changelog its
        // body, URL the download request, and IsEnforce true goes with the exit button.
        Files.writeString(version.toPath(), "{\"AppVersion\":\"2.0\","
                + "\"AppPackage\":\"com.sz.olym.ntls\",\"VersionCode\":" + versionCode
                + ",\"IsEnforce\":" + enforce + ",\"AppName\":\"ntls\",\"UpdateTime\":\"2024-01-01\","
                + "\"URL\":\"" + base + "/app/ntls.apk\",\"Changelog\":\"faster connects\"}");
        server.serveUpdate(version, null);
        // Each test calls serve before openMain, so this address is stored before MainActivity
        // starts its check.
        AccountPrefs.getInstance().updateIbcServer(base);
    }

    @Before
    public void startProvider() {
        // Robolectric does not register content providers by itself; this makes PMContentProvider
        // reachable for the code under test.
        Robolectric.setupContentProvider(PMContentProvider.class);
        // Zero means no check has run yet, so opening Main starts a check in every test.
        SharedPrefStore.getInstance(RuntimeEnvironment.getApplication()).put("Share_Preference_Last_Check_App_Time_String", 0L);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reads back the time Main stores after a check; it stays 0 until a check finishes, which the
     * second test uses as its done signal.
     */
    private static long lastCheck() {
        return ((SharedPrefStore) SharedPrefStore.getInstance(RuntimeEnvironment.getApplication()))
                .getLong("Share_Preference_Last_Check_App_Time_String");
    }

    /** Opens Main and runs its looper until the check has come back (or 5 s have passed). */
    private static MainActivity openMain(java.util.function.BooleanSupplier done) throws Exception {
        // setup() runs the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most 50 rounds of 100 ms, about 5 s: the sleep lets background work finish and
        // idleMainLooper then runs what was posted to the main thread.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return main;
    }

    @Test
    public void newerForcedVersionShowsDialogWithExitAndUpdateDownloadsTheApk() throws Exception {
        serve(2, true);
        // Waits until any dialog appears, here the update prompt.
        openMain(new java.util.function.BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Context app = RuntimeEnvironment.getApplication();
        // The title is formatted with "2.0", the body is the Changelog text, and the forced update
        // labels the negative button with the exit string.
        assertEquals(app.getString(R.string.new_version_title_string, "2.0"), dialog.getTitleView().getText().toString());
        assertEquals("faster connects", dialog.getContentView().getText().toString());
        assertEquals(app.getString(R.string.exit_app_string), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());

        // Pressing update enqueues the APK and swaps the dialog text to the downloading message.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the click's posted work before the download queue is read.
        ShadowLooper.idleMainLooper();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // getRequest(0) is the first enqueued request; its URI must equal the URL field of the
        // version file.
        assertEquals(base + "/app/ntls.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(app.getString(R.string.is_downloading_new_app_string),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void sameVersionSaysItIsTheLatestAndIsNotCheckedAgainTheSameDay() throws Exception {
        serve(1, false);
        // An up-to-date check shows no dialog, so completion is detected by the last-check time
        // turning positive.
        openMain(new java.util.function.BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return lastCheck() > 0;
            }
        });

        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.is_newest_version_string),
                ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(lastCheck() > 0);
        // Clears the first toast so the next assertion sees only what a second launch shows.
        ShadowToast.reset();
        // The condition is never true, so this waits the full 5 s, giving a repeated check every
        // chance to show a toast.
        openMain(new java.util.function.BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return false;
            }
        });
        // No toast means the same-day launch did not check again, as the stored time is now set.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void completedDownloadStartsTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Enqueues directly, bypassing the check and dialog; the shadow DownloadManager only
        // records requests, so the URL is never fetched.
        UpdateChecker.downloadApp(app, "http://127.0.0.1:1/app/ntls.apk");
        // Creates the file where the download is expected to land, so the install intent has
        // something to point at.
        File apk = new File(app.getExternalFilesDir(null), "ntls.apk");
        // createNewFile returns false if the file already exists, so isFile accepts a leftover
        // from an earlier run.
        assertTrue(apk.createNewFile() || apk.isFile());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        // Marks the recorded request finished so the receiver's status query sees success.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // Delivers the completion broadcast by hand, carrying the request's id as DownloadManager
        // would.
        new DownloadReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI goes through the app's FileProvider authority rather than a file path.
        assertEquals("com.sz.olym.ntls.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("ntls.apk"));
    }
}
