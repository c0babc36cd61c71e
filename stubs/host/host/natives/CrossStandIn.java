/*
 * Part of the STAND-IN for libproxy4j: SM9 cross-domain data. No served package does
 * SM9, so this is a plain stand-in: a cross object is a table of domains (name, mail suffix,
 * version, type); load data reads it from a text file, one "domain mail-suffix version" a line
 * ('#' starts a comment); domain parameters are a text derived from the domain (SHA-256), not real
 * SM9 master public keys.
 */
package host.natives;

import com.galvenia.smw.keymanager.KeyManagerConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CrossStandIn {
    static final int OK = 1, REPLACE = 1;

    private CrossStandIn() {
    }

    static final class Domain {
        final String name, mail;
        final int version, type;

        Domain(String name, String mail, int version, int type) {
            this.name = name;
            this.mail = mail.startsWith("@") ? mail.substring(1) : mail;
            this.version = version;
            this.type = type;
        }
    }

    static final class Cross {
        final Map<String, Domain> domains = new ConcurrentHashMap<>();
    }

    static int create(long[] out) {
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        out[0] = NativeHandles.put(new Cross());
        return OK;
    }

    static int load(long handle, String path, int flag) {
        Cross c = NativeHandles.get(handle, Cross.class);
        if (c == null || path == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        try {
            Map<String, Domain> read = new ConcurrentHashMap<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.replaceAll("#.*", "").trim();
                if (!line.isEmpty()) {
                    String[] f = line.split("\\s+");
                    read.put(f[0], new Domain(f[0], f[1], Integer.parseInt(f[2]), 0));
                }
            }
            if (flag == REPLACE) {
                c.domains.clear();
            }
            c.domains.putAll(read);
            return OK;
        } catch (Exception e) {
            return KeyManagerConstants.PM_ERROR_ENCODING;
        }
    }

    static int add(long handle, String domain, String mail, int version, int type) {
        Cross c = NativeHandles.get(handle, Cross.class);
        if (c == null || domain == null || domain.isEmpty() || mail == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        c.domains.put(domain, new Domain(domain, mail, version, type));
        return OK;
    }

    static int delete(long handle, String domain, int type) {
        Cross c = NativeHandles.get(handle, Cross.class);
        if (c == null || domain == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        return c.domains.remove(domain) != null ? OK : KeyManagerConstants.PM_ERROR_NODATA;
    }

    /** The domain whose mail suffix ends the address (after '@'), its name into out. */
    static int findMailDomain(long handle, String mail, byte[] out, int[] len) {
        Cross c = NativeHandles.get(handle, Cross.class);
        if (c == null || mail == null || out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        String suffix = mail.substring(mail.indexOf('@') + 1);
        for (Domain d : c.domains.values()) {
            if (d.mail.equalsIgnoreCase(suffix)) {
                int ret = ServiceStandIn.put(d.name, out);
                if (ret == OK && len != null) {
                    len[0] = d.name.getBytes(StandardCharsets.UTF_8).length;
                }
                return ret;
            }
        }
        return KeyManagerConstants.PM_ERROR_NODATA;
    }

    static int parameters(long handle, String domain, int master, byte[] out) {
        Cross c = NativeHandles.get(handle, Cross.class);
        Domain d = c == null || domain == null ? null : c.domains.get(domain);
        if (d == null) {
            return c == null ? KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL : KeyManagerConstants.PM_ERROR_NODATA;
        }
        try {
            byte[] h = MessageDigest.getInstance("SHA-256")
                    .digest((d.name + "|" + d.version + "|" + master).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : h) {
                hex.append(String.format("%02x", b));
            }
            return ServiceStandIn.put("domain=" + d.name + ";version=" + d.version + ";master=" + master
                    + ";pub=" + hex, out);
        } catch (Exception e) {
            return KeyManagerConstants.PM_ERROR;
        }
    }
}
