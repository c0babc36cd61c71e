package com.sz.olym.ntls.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.log.Logger2;

/**
 * Writes each screen's creation and end to the app's log.
 */
class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    final OlymApplication application;

    ActivityCallbacks(OlymApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger2.log("created " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger2.log("destroyed " + activity.getClass().getSimpleName());
    }
}
