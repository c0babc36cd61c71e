/*
 * The start's one run under Robolectric: creates OlymApplication, launches SplashActivity and
 * prints the screen that shows. With -Dkeyserver.cert=FILE (the certificate the key-server
 * stand-in wrote with --cert-out), the app's HTTPS calls trust that server, as a device would with
 * its certificate installed; it is trusted here, inside the Android host, where the TLS provider
 * the app's calls use is installed.
 */
package host;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        Activity screen = AppHost.launch();
        System.out.print(AppHost.describe(screen));
    }
}
