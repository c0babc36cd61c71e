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

    VersionChecker(Activity paramActivity, UpdateChecker.UpdateListener paramUpdateListener) {
        this.activity = paramActivity;
        this.callback = paramUpdateListener;
    }

    @Override
    public void run() {
        try {
            URLConnection localURLConnection = new URL(UpdateChecker.updateUrl).openConnection();
            localURLConnection.setConnectTimeout(10000);
            InputStream localInputStream = localURLConnection.getInputStream();
            // 先收集全部字节再解码，避免多字节字符被拆开
            ByteArrayOutputStream localOutputStream = new ByteArrayOutputStream();
            byte[] arrayOfByte = new byte[1024];
            while (true) {
                int i = localInputStream.read(arrayOfByte);
                if (i == -1)
                    break;
                localOutputStream.write(arrayOfByte, 0, i);
            }
            String str1 = new String(localOutputStream.toByteArray());
            JSONObject localJSONObject = new JSONObject(str1);
            String str2 = localJSONObject.getString("AppVersion");
            localJSONObject.getString("AppPackage");
            int j = localJSONObject.getInt("VersionCode");
            boolean enforce = localJSONObject.getBoolean("IsEnforce");
            localJSONObject.getString("AppName");
            localJSONObject.getString("UpdateTime");
            String str3 = localJSONObject.getString("URL");
            String str4 = localJSONObject.getString("Changelog");
            if (j > UpdateChecker.getVersionCode(this.activity.getBaseContext())) {
                this.callback.onUpdateAvailable(str2, str4, str3, enforce);
                return;
            }
            this.callback.onNoUpdate(null);
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onNoUpdate(e.getMessage());
        }
    }
}
