/*
 * STAND-IN for the NTLS gateway: a plain-text TCP server on 127.0.0.1 that the proxyLib stand-in
 * talks to. No GM TLS; one UTF-8 line per message:
 *   client: CONNECT <kind> <user> <keyId> <authInfo> <options>   (URL-encoded, "-" for empty)
 *        the account is the user name, or the key's id where the name is empty
 *   server: OK <vip/prefix>, ROUTE <x ip mask sport eport x type>..., DNS <ip>..., END
 *        or ERR <code> (refused account) and closes
 *   client: DEVICE <id>  ->  server: BIND <code>   (0 = bound, else a code from the refusal list)
 *   client: BYE (closes);  server: KICK <message> (kickoff) and closes
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=host.gateway.Gateway -Dexec.args="--port 9443"
 * Options: --port N (0 = any free), --refuse ACCOUNT=CODE, --refuse-device ID=CODE,
 *          --net 10.8.0 (first three octets of the virtual network).
 * Console: kick [account], clients (the accounts connected), quit.
 */
package host.gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Gateway implements AutoCloseable {
    private final ServerSocket server;
    private final String net;
    private final AtomicInteger nextHost = new AtomicInteger(2);
    private final Map<String, Integer> refusedUsers = new ConcurrentHashMap<>();
    private final Map<String, Integer> refusedDevices = new ConcurrentHashMap<>();
    private final Map<Client, String> clients = new ConcurrentHashMap<>();
    public final Map<String, String> boundDevices = new ConcurrentHashMap<>();

    public Gateway(int port, String net) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.net = net;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "gateway-accept");
        t.setDaemon(true);
        t.start();
    }

    public Gateway(int port) throws IOException {
        this(port, "10.8.0");
    }

    public int port() {
        return server.getLocalPort();
    }

    public void refuseUser(String user, int code) {
        refusedUsers.put(user, code);
    }

    public void refuseDevice(String deviceId, int code) {
        refusedDevices.put(deviceId, code);
    }

    /** The users connected now, one entry per link. */
    public java.util.Collection<String> clients() {
        return clients.values();
    }

    /** Kicks off the links of this user (null = everyone); returns how many. */
    public int kick(String user, String message) {
        int n = 0;
        for (Map.Entry<Client, String> e : clients.entrySet()) {
            if (user == null || user.equals(e.getValue())) {
                e.getKey().send("KICK " + message);
                e.getKey().close();
                n++;
            }
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Client c : clients.keySet()) c.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new Client(s).serve();
                    }
                }, "gateway-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static String decode(String s) {
        return "-".equals(s) ? "" : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private final class Client {
        final Socket socket;
        PrintWriter out;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String line) {
            out.print(line + "\n");
            out.flush();
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void serve() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                out = new PrintWriter(socket.getOutputStream(), false, StandardCharsets.UTF_8);
                String[] hello = String.valueOf(in.readLine()).split(" ");
                if (hello.length < 5 || !"CONNECT".equals(hello[0])) {
                    send("ERR -2102");
                    return;
                }
                String user = decode(hello[2]).isEmpty() ? decode(hello[3]) : decode(hello[2]);
                Integer refused = refusedUsers.get(user);
                if (refused != null) {
                    log("refused " + user + ": " + refused);
                    send("ERR " + refused);
                    return;
                }
                String vip = net + "." + nextHost.getAndIncrement() + "/24";
                clients.put(this, user);
                log("connected " + hello[1] + " user=" + user + " vip=" + vip
                        + (hello.length > 5 ? " options=" + decode(hello[5]) : ""));
                send("OK " + vip);
                send("ROUTE 0 " + net + ".0 255.255.255.0 0 65535 0 0");
                send("DNS " + net + ".1");
                send("END");
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("DEVICE ")) {
                        String id = line.substring(7);
                        Integer code = refusedDevices.getOrDefault(id, 0);
                        if (code == 0) boundDevices.put(id, user);
                        log("device " + id + " of " + user + ": " + code);
                        send("BIND " + code);
                    } else if (line.equals("BYE")) {
                        break;
                    }
                }
                log("disconnected " + user);
            } catch (IOException e) {
                // link gone
            } finally {
                close();
            }
        }
    }

    private static void log(String s) {
        System.out.println("gateway: " + s);
    }

    public static void main(String[] args) throws IOException {
        int port = 9443;
        String net = "10.8.0";
        Map<String, Integer> users = new ConcurrentHashMap<>(), devices = new ConcurrentHashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            String[] kv = args[i + 1].split("=", 2);
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--net": net = args[i + 1]; break;
                case "--refuse": users.put(kv[0], Integer.parseInt(kv[1])); break;
                case "--refuse-device": devices.put(kv[0], Integer.parseInt(kv[1])); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        Gateway g = new Gateway(port, net);
        for (Map.Entry<String, Integer> e : users.entrySet()) {
            g.refuseUser(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, Integer> e : devices.entrySet()) {
            g.refuseDevice(e.getKey(), e.getValue());
        }
        log("listening on 127.0.0.1:" + g.port() + " (console: kick [account], clients, quit)");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (true) {
            String line = console.readLine();
            if (line == null) { // no console (stdin closed): serve until killed
                try { Thread.currentThread().join(); } catch (InterruptedException e) { break; }
            }
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("kick")) log("kicked " + g.kick(w.length > 1 ? w[1] : null, "kicked off by the gateway"));
            else if (w[0].equals("clients")) log("clients " + g.clients());
            else if (w[0].equals("quit")) break;
        }
        g.close();
        System.exit(0);
    }
}
