/*
 * The host's part of the start, under Robolectric: what Android's launcher and activity manager
 * would do. It starts the launcher activity as the launcher intent does, runs the main looper,
 * starts each activity the app asks for in turn, and describes the screen that shows.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppHost {

    /** The activities started here and not yet destroyed, each through its controller. */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the app as the launcher would and returns the screen it settles on. */
    public static Activity launch() {
        installProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.sz.olym.ntls", "com.sz.olym.ntls.activity.SplashActivity");
        return follow(start(intent));
    }

    private static Activity start(Intent intent) {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass(intent), intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Destroys each started activity that has finished, as Android does once it is gone. */
    public static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = OPEN.iterator(); it.hasNext();) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                controller.close();
            }
        }
    }

    /**
     * Creates the content providers the manifest declares, as Android does when the app's process
     * starts (Robolectric leaves them to the test). One that fails to attach is left out.
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            android.content.pm.ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS
                            | android.content.pm.PackageManager.GET_META_DATA).providers;
            for (android.content.pm.ProviderInfo info : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                try {
                    Robolectric.buildContentProvider(
                            (Class<? extends android.content.ContentProvider>) Class.forName(info.name)).create(info);
                } catch (RuntimeException | ClassNotFoundException e) {
                    System.out.println("provider " + info.name + " not installed: " + e);
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the looper, then starts each activity that the current one asks for; those that
     * finished are destroyed.
     */
    public static Activity follow(Activity current) {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            // An intent for no activity of the app (the system's permission dialog) is left to
            // the system: the current screen stays.
            while (next != null && next.getComponent() == null) {
                next = Shadows.shadowOf(current).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            current = start(next);
        }
        destroyFinished();
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screen's class and the texts of its visible views, one per line, then those of a dialog
     * it shows.
     */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: ")
                .append(activity.getClass().getSimpleName()).append('\n');
        int fields = 0;
        for (TextView text : texts(activity)) {
            fields += text instanceof EditText ? 1 : 0;
            String kind = text instanceof EditText ? "field " + fields
                    : text.isClickable() ? "button" : "text";
            out.append("  ").append(kind).append(": ").append(text.getText());
            if (text.getHint() != null && text.getText().length() == 0) {
                out.append("(hint: ").append(text.getHint()).append(')');
            }
            out.append('\n');
        }
        return out.toString();
    }

    /** The visible views with a text or a hint, the showing dialog's last. */
    public static java.util.List<TextView> texts(Activity activity) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void texts(View view, java.util.List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text instanceof EditText || text.getText().length() > 0 || text.getHint() != null) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Drops the SDK's engine singletons, as a new process of the app starts without them. */
    public static void newProcess() throws ReflectiveOperationException {
        for (String[] f : new String[][]{{"com.galvenia.smw.keymanager.sdk.engine.PMEngine", "pmEngine"},
                {"com.galvenia.smw.keymanager.sdk.engine.PMFileEngine", "Instance"}}) {
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Types text into one of the app's input rows (an NtlsLinearLayout), as a user would. */
    public static void type(Activity screen, int row, String text) {
        ((com.sz.olym.ntls.define.view.NtlsLinearLayout) screen.findViewById(row)).setContentText(text);
    }
}
