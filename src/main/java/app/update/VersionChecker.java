/*
 * Fetches a JSON version description from UpdateChecker.updateUrl and compares its VersionCode
 * with the installed version code. A higher remote code calls onUpdateAvailable, and an equal or
 * lower one calls onNoUpdate(null). Any exception while connecting, reading or parsing calls
 * onNoUpdate with the exception message. The listener is called on the thread running this task.
 */
package app.update;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

final class VersionChecker implements Runnable {
    final Activity activity;
    final UpdateChecker.UpdateListener callback;

    VersionChecker(Activity activity, UpdateChecker.UpdateListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            URLConnection connection = new URL(UpdateChecker.updateUrl).openConnection();
            // Connecting waits at most 10000 ms before throwing, which ends in the catch block
            // below.
            connection.setConnectTimeout(10000);
            InputStream in = connection.getInputStream();
            // 先收集全部字节再解码，避免多字节字符被拆开
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int count = in.read(buffer);
                if (count == -1)
                    break;
                bytes.write(buffer, 0, count);
            }
            JSONObject versionInfo = new JSONObject(new String(bytes.toByteArray()));
            String version = versionInfo.getString("AppVersion");
            // The values of AppPackage, AppName and UpdateTime are discarded. But getString still
            // throws when a key is missing, so such a response is reported as a failed check.
            versionInfo.getString("AppPackage");
            int versionCode = versionInfo.getInt("VersionCode");
            boolean enforce = versionInfo.getBoolean("IsEnforce");
            versionInfo.getString("AppName");
            versionInfo.getString("UpdateTime");
            String url = versionInfo.getString("URL");
            String changelog = versionInfo.getString("Changelog");
            if (versionCode > UpdateChecker.getVersionCode(this.activity.getBaseContext())) {
                this.callback.onUpdateAvailable(version, changelog, url, enforce);
                return;
            }
            this.callback.onNoUpdate(null);
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onNoUpdate(e.getMessage());
        }
    }
}
