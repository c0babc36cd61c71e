/*
 * Stores the application context in a static field at process start, so other classes can reach it
 * without being passed a Context.
 */
package com.galvenia.smw.ntls;

import android.app.Application;
import android.content.Context;

public class PMVPNApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        //获取Context
        context = getApplicationContext();
        //返回
        return;
    }

}
