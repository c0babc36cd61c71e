/*
 * STAND-IN for the Bugly crash-report service, a remote server that can't be had here: under the
 * host, initCrashReport starts no reporting, so no run sends crash data or looks up the service's
 * server; a crash shows on the console as the JVM's own.
 */
package host.natives;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CrashReport.class)
public class ShadowCrashReport {

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
