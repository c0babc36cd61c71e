/*
 * Implements all seven Application.ActivityLifecycleCallbacks methods, from creation and start
 * through pause, stop and saving state to destruction, so that an instance can be handed to the
 * application wherever that interface is required. The OlymApplication given at construction is
 * kept in a final field.
 */
package com.sz.olym.ntls.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's activity lifecycle callbacks, which the application registers; they do nothing.
 */
class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    final OlymApplication application;

    ActivityCallbacks(OlymApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
    }
}
