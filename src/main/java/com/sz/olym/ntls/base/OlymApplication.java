/*
 * Runs once when the process starts. It first stores itself and its application context in static
 * fields. It then starts crash reporting and fills the public statics deviceId and filesPath. Next
 * it loads account preferences, configures the security engine's logging, adds a Logger adapter
 * whose output follows the log-file preference, and registers activity lifecycle callbacks. The
 * static fields are filled only in onCreate, so code that reads them before it runs sees null.
 */
package com.sz.olym.ntls.base;

import android.app.Application;
import android.content.Context;

import app.security.AccountPrefs;
import app.security.SecurityEngineLogger;
import app.util.PasswordUtil;
import app.client.shared.core.listener.AppListener;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.tencent.bugly.crashreport.CrashReport;

public class OlymApplication extends Application {

    public static String deviceId;
    private AppListener appListener;

    public static String filesPath;

    private static Context appContext;

    public static PMKey pmKey;
    private static volatile OlymApplication instance;

    public static Context getAppContext() {
        return appContext;
    }

    public static OlymApplication getInstance() {
        if (instance == null) {
            synchronized (OlymApplication.class) {
                if (instance == null) {
                    instance = new OlymApplication();
                }
            }
        }
        return instance;
    }

    public void setAppListener(AppListener appListener) {
        this.appListener = appListener;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so getInstance returns this running application if any
        // later step in onCreate reaches it.
        instance = this;
        //只初始化crash_sdk
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //将context保存起来
        appContext = getApplicationContext();

        //设置deviceID
        deviceId = PasswordUtil.deriveDeviceToken(appContext);

        //设置filesPath
        filesPath = getFilesDir().getAbsolutePath();

        // Loaded before the log adapter is added, because OlymAppHandler.isLoggable reads the
        // log-file preference from this same AccountPrefs instance.
        AccountPrefs.getInstance().loadPreferences(appContext);

        //初始化日志管理
        SecurityEngineLogger.getInstance().configureLogging();
        SecurityEngineLogger.getInstance().init(appContext);

        //设置日志输出的tag
        PrettyFormatStrategy.Builder formatStrategyBuilder = PrettyFormatStrategy.newBuilder();
        formatStrategyBuilder.tag("Sample_Ntls");
        PrettyFormatStrategy formatStrategy = formatStrategyBuilder.build();
        // OlymAppHandler ignores priority and tag, so output through this adapter, tagged
        // Sample_Ntls, appears only while the log-file preference is enabled at the moment of each
        // call.
        Logger.addLogAdapter(new OlymAppHandler(this, formatStrategy));

        registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
    }
}
