/*
 * The start's one run under Robolectric: creates OlymApplication, launches SplashActivity and
 * prints the screen that shows.
 */
package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = AppHost.launch();
        System.out.print(AppHost.describe(screen));
    }
}
