/*
 * The host's part of VpnService.Builder.establish under Robolectric, which has no VPN service to
 * hand a tun descriptor: it records what the app set up (addresses, routes, DNS, allowed and
 * disallowed apps) and returns a descriptor on a scratch file in place of the tun device, or null,
 * as Android does, when the app holds no VPN consent (VpnService.prepare). The String overloads of
 * addRoute and addDnsServer go through InetAddress here, as the JVM lacks Android's
 * parseNumericAddress.
 */
package host.natives;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** What the last establish() was given, e.g. "[10.8.0.2/24] [10.8.0.0/24 ...] [10.8.0.1]". */
    public static volatile String lastEstablished;
    /** The apps the last establish() was allowed for, or null when none were added. */
    public static volatile List<String> lastAllowed;
    /** The apps the last establish() was disallowed for, or null when none were added. */
    public static volatile List<String> lastDisallowed;
    private List<String> allowed;
    private List<String> disallowed;

    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws UnknownHostException {
        return builder.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws UnknownHostException {
        return builder.addDnsServer(InetAddress.getByName(address));
    }

    /** Kept here: Android's own first asks the system's package service, which the host lacks. */
    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) {
        allowed = allowed == null ? new ArrayList<String>() : allowed;
        allowed.add(packageName);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        disallowed = disallowed == null ? new ArrayList<String>() : disallowed;
        disallowed.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) {
            return null;
        }
        Object config = ReflectionHelpers.getField(builder, "mConfig");
        lastEstablished = ReflectionHelpers.getField(builder, "mAddresses") + " "
                + ReflectionHelpers.getField(builder, "mRoutes") + " "
                + ReflectionHelpers.getField(config, "dnsServers");
        lastAllowed = allowed;
        lastDisallowed = disallowed;
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
