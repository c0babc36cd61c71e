/*
 * The start's one run under Robolectric: creates OlymApplication, launches SplashActivity and
 * prints the screen that shows. With -Dkeyserver.cert=FILE (the certificate the key-server
 * stand-in wrote with --cert-out), the app's HTTPS calls trust that server, as a device would with
 * its certificate installed; it is trusted here, inside the Android host, where the TLS provider
 * the app's calls use is installed.
 * Then it reads a user's steps, a line each, until "quit" or the end of the input, and prints the
 * screen after each: "type N TEXT" types into the screen's N-th field, "tap TEXT" taps the view
 * showing TEXT, "back" presses the Back key. Finished screens are destroyed; when none is left,
 * it says so and ends. The camera permission counts as granted on the system's dialog.
 */
package host;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import host.server.KeyServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String cert = System.getProperty("keyserver.cert");
        if (cert != null) {
            try (InputStream in = new FileInputStream(cert)) {
                CertificateFactory x509 = CertificateFactory.getInstance("X.509");
                KeyServer.trust((X509Certificate) x509.generateCertificate(in));
            }
        }
        ShadowVpnService.setPrepareResult(null); // VPN consent given before, on the system dialog
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA);
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(AppHost.launch());
        System.out.print(AppHost.describe(screens.peek()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.equals("quit")) {
            int toasts = ShadowToast.shownToastCount();
            step(screens.peek(), line.trim());
            // the app's background work, e.g. a request, ends; Back is handled at once, on the
            // main thread, so a second Back can follow as quickly as a user's
            boolean background = !line.trim().equals("back");
            for (int i = 0; background && i < 30; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            Activity next = AppHost.follow(screens.peek());
            if (next != screens.peek()) {
                screens.push(next);
            }
            Activity top = screens.pop();
            for (Iterator<Activity> below = screens.iterator(); below.hasNext();) {
                if (below.next().isFinishing()) {
                    below.remove();
                }
            }
            screens.push(top);
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                Activity done = screens.pop();
                if (screens.isEmpty()) {
                    break;
                }
                try { // the result goes back to the screen below, as Android hands it on
                    Shadows.shadowOf(screens.peek()).receiveResult(done.getIntent(),
                            Shadows.shadowOf(done).getResultCode(),
                            Shadows.shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // that screen was not started for a result
                }
                ShadowLooper.idleMainLooper();
            }
            AppHost.destroyFinished();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (screens.isEmpty()) {
                System.out.println("no screen left");
                return;
            }
            System.out.print(AppHost.describe(screens.peek()));
        }
    }

    private static void step(Activity screen, String line) {
        String[] words = line.split(" ", 3);
        int field = 0;
        for (TextView view : AppHost.texts(screen)) {
            field += view instanceof EditText ? 1 : 0;
            if (words[0].equals("type") && words.length == 3 && view instanceof EditText
                    && words[1].equals(String.valueOf(field))) {
                view.setText(words[2]);
                return;
            }
            if (words[0].equals("tap")
                    && view.getText().toString().equals(line.substring(3).trim())) {
                View target = view; // a tap on a plain text reaches the row that takes clicks
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        if (line.equals("back")) { // down and up, through the activity as Android delivers keys
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            System.out.println("no such view or step: " + line);
        }
    }
}
