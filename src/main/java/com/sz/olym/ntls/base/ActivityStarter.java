/*
 * Launches an explicit intent for the given activity class from the current activity and, when
 * isFinishActivity is true, finishes the current one right after.
 */
package com.sz.olym.ntls.base;

import android.app.Activity;
import android.content.Intent;

public class ActivityStarter {
    public static void startActivity(Activity activity, Class<?> aClass, boolean isFinishActivity){
        Intent intent = new Intent(activity,aClass);
        activity.startActivity(intent);
        if (isFinishActivity){
            activity.finish();
        }
    }
}
