/*
 * Checks for, downloads and installs app updates. checkUpdate builds the version URL from the key
 * server address in AccountPrefs, then runs a VersionChecker on ThreadPool with an UpdateCallback.
 * downloadApp queues the APK with the system DownloadManager. getFilePath turns a download URI
 * into a file path, and installApk opens that file through the app's FileProvider.
 */
package app.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.security.AccountPrefs;

/**
 * The app's update check: the version file, the download and the install.
 */
public class UpdateChecker {

    /**
     * Where the version file is read; checkUpdate points it at the configured key server.
     */
    public static String updateUrl;

    /**
     * Result of a version check: onNoUpdate gets a message, and onUpdateAvailable gets the new
     * version's details and an enforce flag.
     */
    public interface UpdateListener {
        void onNoUpdate(String error);

        void onUpdateAvailable(String version, String changelog, String url, boolean enforce);
    }

    /**
     * Whole days between two millisecond timestamps, truncated toward zero: 0 to 172,800,000 gives
     * 2, and one millisecond less gives 1; a 'to' before 'from' gives zero or a negative count.
     */
    public static long elapsedDays(long from, long to) {
        return (to - from) / (24L * 60 * 60 * 1000);
    }

    public static void checkUpdate(Activity activity) {
        // The URL is rebuilt on every call, so a changed key server takes effect at the next
        // check.
        updateUrl = AccountPrefs.getInstance().getIbcServer() + "/app/version.json";
        // The check runs off the calling thread.
        ThreadPool.getInstance().execute(new VersionChecker(activity,
                new UpdateCallback(activity, activity.getApplicationContext())));
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields 0 instead of an exception.
            return 0;
        }
    }

    public static void downloadApp(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The saved file is named after the URL's last path segment, in the app's external files
        // directory; a URL ending in /app.apk is saved as app.apk.
        request.setDestinationInExternalFilesDir(context, null, Uri.parse(url).getLastPathSegment());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * The local path of a finished download, or the URI's own path where the resolver has none.
     */
    public static String getFilePath(Context context, Uri uri) {
        // A file URI already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A DownloadManager URI (content://downloads/.../<id>): the file is its local URI.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(ContentUris.parseId(uri));
        // Only failures of the query and the column read are caught here; an unknown id just gives
        // an empty cursor.
        try (Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(query)) {
            if (cursor != null && cursor.moveToFirst()) {
                // COLUMN_LOCAL_URI holds a URI string, so it is parsed again to get a plain path.
                return Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Reached when no row matched or the lookup failed.
        return uri.getPath();
    }

    public static void installApk(Context context, String path) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", or getUriForFile throws.
        Uri apk = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the grant lets the
        // installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
