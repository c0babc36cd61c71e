/*
 * Part of the STAND-IN for libproxy4j: USB key devices and the device manager. There
 * is no USB bus under the host, so this is a plain stand-in: it "holds" a list of USB tokens
 * (label, serial, interface type, USB type, PIN "123456"), enumerates those that match the
 * manager's USB types, opens them as devices, and, while a manager's monitor runs with its
 * callback on, reports plugIn/plugOut (called by tests or the host) through
 * KeyManagerEvent.DeviceMsgCallback. A user-defined device is a file device in a directory of its
 * own whose sign and decrypt go to the data callback the caller set (CallbackInterface).
 */
package host.natives;

import com.galvenia.smw.keymanager.CallbackInterface;
import com.galvenia.smw.keymanager.KeyManagerConstants;
import com.galvenia.smw.keymanager.KeyManagerEvent;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceStandIn {
    static final int OK = 1, WRONG_PIN = -49, NOT_FOUND = KeyManagerConstants.PM_ERROR_CANNOTFIND_DEVICE;
    static final int PLUGIN = 0, PLUGOUT = 1;

    private DeviceStandIn() {
    }

    /** A USB token the stand-in holds. */
    static final class Token {
        final String label, serial;
        final int interfaceType, usbType;
        volatile String pin = "123456";
        volatile int failures;
        volatile boolean authed;

        Token(String label, String serial, int interfaceType, int usbType) {
            this.label = label;
            this.serial = serial;
            this.interfaceType = interfaceType;
            this.usbType = usbType;
        }
    }

    /** A native PMUSBTYPE struct (new_PMUSBTYPE): interface type and USB type. */
    static final class UsbType {
        int interfaceType, usbType;
    }

    static final List<Token> bus = new CopyOnWriteArrayList<>(List.of(
            new Token("OLYM KEY600", "SN600001", 5, 1), new Token("OLYM KEY816", "SN816001", 10, 32)));

    static final class Manager {
        final List<int[]> types = new CopyOnWriteArrayList<>();
        volatile boolean callback, monitoring;

        boolean matches(Token t) {
            if (types.isEmpty()) {
                return true;
            }
            for (int[] type : types) {
                if ((type[0] == 0 || type[0] == t.interfaceType) && (type[1] == 0 || type[1] == t.usbType)) {
                    return true;
                }
            }
            return false;
        }

        List<Token> devices() {
            List<Token> out = new java.util.ArrayList<>();
            for (Token t : bus) {
                if (matches(t)) {
                    out.add(t);
                }
            }
            return out;
        }
    }

    static final class UsbDevice {
        final Token token;

        UsbDevice(Token token) {
            this.token = token;
        }
    }

    /** Data callbacks of user-defined devices, by handle. */
    static final Map<Long, CallbackInterface> dataCallbacks = new ConcurrentHashMap<>();
    static final Map<Long, Boolean> userDefined = new ConcurrentHashMap<>();

    // ---- the bus: tests and the host plug tokens in and out ----

    public static void plugIn(String label, String serial, int interfaceType, int usbType) {
        Token t = new Token(label, serial, interfaceType, usbType);
        bus.add(t);
        notify(t, PLUGIN);
    }

    public static void plugOut(String serial) {
        for (Token t : bus) {
            if (t.serial.equals(serial)) {
                bus.remove(t);
                notify(t, PLUGOUT);
            }
        }
    }

    private static void notify(Token t, int message) {
        for (Manager m : managers) {
            if (m.monitoring && m.callback && m.matches(t)) {
                ServiceStandIn.log(0x01, "device " + t.serial + (message == PLUGIN ? " plugged in" : " plugged out"));
                new KeyManagerEvent().DeviceMsgCallback(t.serial, message, t.usbType);
            }
        }
    }

    // ---- manager ----

    static int createManager(long[] out) {
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        Manager m = new Manager();
        managers.add(m);
        out[0] = NativeHandles.put(m);
        return OK;
    }

    static void destroyManager(long handle) {
        managers.remove(manager(handle));
        NativeHandles.remove(handle);
    }

    static final List<Manager> managers = new CopyOnWriteArrayList<>();

    static Manager manager(long handle) {
        return NativeHandles.get(handle, Manager.class);
    }

    static int usbType(long handle, int interfaceType, int usbType, boolean add) {
        Manager m = manager(handle);
        if (m == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        for (int[] t : m.types) {
            if (t[0] == interfaceType && t[1] == usbType) {
                m.types.remove(t);
            }
        }
        if (add) {
            m.types.add(new int[]{interfaceType, usbType});
        }
        return OK;
    }

    static int enumerate(long handle, int[] count) {
        Manager m = manager(handle);
        if (m == null || count == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        count[0] = m.devices().size();
        return OK;
    }

    static int createDevice(long handle, long index, long[] out) {
        Manager m = manager(handle);
        if (m == null || out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        List<Token> devices = m.devices();
        if (index < 0 || index >= devices.size()) {
            return NOT_FOUND;
        }
        out[0] = NativeHandles.put(new UsbDevice(devices.get((int) index)));
        return OK;
    }

    static int set(long handle, boolean callback, Boolean monitoring) {
        Manager m = manager(handle);
        if (m == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        if (monitoring == null) {
            m.callback = callback;
        } else {
            m.monitoring = monitoring;
        }
        return OK;
    }

    // ---- devices ----

    /** The first held token of that interface and USB type (0 = any). */
    static int createUsb(long[] out, int interfaceType, int usbType) {
        for (Token t : bus) {
            if ((interfaceType == 0 || interfaceType == t.interfaceType) && (usbType == 0 || usbType == t.usbType)) {
                out[0] = NativeHandles.put(new UsbDevice(t));
                return OK;
            }
        }
        return NOT_FOUND;
    }

    /** A user-defined device (type 1): a file device in a directory of its own. */
    static int createUserDefined(long[] out, int type) {
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        if (type != 1) {
            return KeyManagerConstants.PM_ERROR_UNSUPPORT;
        }
        try {
            out[0] = NativeHandles.put(new KeyStandIn.Device(Files.createTempDirectory("userdefine").toString()));
            userDefined.put(out[0], true);
            return OK;
        } catch (java.io.IOException e) {
            return KeyManagerConstants.PM_ERROR;
        }
    }

    static void setDataCallback(long handle, int enable, Object callback) {
        if (enable != 0 && callback instanceof CallbackInterface) {
            dataCallbacks.put(handle, (CallbackInterface) callback);
        } else {
            dataCallbacks.remove(handle);
        }
    }

    /**
     * What a user-defined device's sign does: hands the data to the data callback, which signs it
     * with the key the caller holds (DeviceSignDataCallback). For the signature natives of keys on
     * such a device.
     */
    public static int sign(long device, int signType, int hashType, byte[] data, byte[] out, int[] outLen) {
        CallbackInterface cb = dataCallbacks.get(device);
        if (cb == null) {
            return KeyManagerConstants.PM_ERROR_UNSUPPORT;
        }
        return cb.DeviceSignDataCallback(Long.toString(device), "USERDEFINE-" + device, signType, hashType,
                data.length, data, data.length, out, outLen, 0);
    }

    // ---- keys a device holds: PMDeviceImportKey (user-defined), PMDeviceLoadKeys, GetKeys* ----

    /** Keys imported into a user-defined device, by device handle: held in memory, no secret. */
    static final Map<Long, List<Long>> deviceKeys = new ConcurrentHashMap<>();
    /** What the last PMDeviceLoadKeys of a device found, by device handle. */
    static final Map<Long, List<Long>> loaded = new ConcurrentHashMap<>();

    static boolean isUserDefined(long device) {
        return userDefined.containsKey(device);
    }

    /** The key goes into the device's memory; its DEVICEOBJECT (0x11) is the device. */
    static int importKey(long device, long keyHandle) {
        KeyStandIn.Key key = NativeHandles.get(keyHandle, KeyStandIn.Key.class);
        if (key == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        key.attrs.put(0x11, device);
        ((CopyOnWriteArrayList<Long>) deviceKeys.computeIfAbsent(device,
                new java.util.function.Function<Long, List<Long>>() {
                    @Override
                    public List<Long> apply(Long d) {
                        return new CopyOnWriteArrayList<>();
                    }
                })).addIfAbsent(keyHandle);
        return OK;
    }

    /** The user-defined device whose data callback signs with key, or 0. */
    static long deviceOf(KeyStandIn.Key key) {
        Object d = key.attrs.get(0x11);
        return d instanceof Long && isUserDefined((Long) d) ? (Long) d : 0;
    }

    /** A user-defined device's imported keys; a file device's stored key files (not loaded); a USB token none. */
    static int loadKeys(long device) {
        KeyStandIn.Device f = NativeHandles.get(device, KeyStandIn.Device.class);
        if (f == null && NativeHandles.get(device, UsbDevice.class) == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        List<Long> keys = new java.util.ArrayList<>(deviceKeys.getOrDefault(device, List.of()));
        java.io.File[] files = f == null || isUserDefined(device) ? null
                : f.dir.listFiles(new java.io.FilenameFilter() {
                    @Override
                    public boolean accept(java.io.File d, String n) {
                        return n.endsWith(".key");
                    }
                });
        for (java.io.File file : files == null ? new java.io.File[0] : files) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(Files.readString(file.toPath()));
                KeyStandIn.Key key = new KeyStandIn.Key(json.getString("id"), json.getInt("keyType"));
                key.file = file;
                keys.add(NativeHandles.put(key));
            } catch (Exception e) {
                // not a key file of the stand-in: skipped
            }
        }
        loaded.put(device, keys);
        return OK;
    }

    static int keysCount(long device, int[] count) {
        List<Long> keys = loaded.get(device);
        if (count == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        count[0] = keys == null ? 0 : keys.size();
        return OK;
    }

    static int keysItem(long device, long[] out, long index) {
        List<Long> keys = loaded.getOrDefault(device, List.of());
        if (out == null) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        if (index < 0 || index >= keys.size()) {
            return KeyManagerConstants.PM_ERROR_NODATA;
        }
        out[0] = keys.get((int) index);
        return OK;
    }

    static int getLong(long handle, int attr, long[] value) {
        UsbDevice u = NativeHandles.get(handle, UsbDevice.class);
        KeyStandIn.Device f = NativeHandles.get(handle, KeyStandIn.Device.class);
        if (value == null || (u == null && f == null)) {
            return KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL;
        }
        switch (attr) {
            case 0x01:      // AUTHENT_USER
                value[0] = u != null && u.token.authed ? 1 : 0;
                return OK;
            case 0x32:      // OPENED
                value[0] = u != null ? (bus.contains(u.token) ? 1 : 0) : (f.dir.isDirectory() ? 1 : 0);
                return OK;
            case 0x33:      // DEVICETYPE: 1 = user-defined
                if (u == null && userDefined.containsKey(handle)) {
                    value[0] = 1;
                    return OK;
                }
                return KeyManagerConstants.PM_ERROR_NODATA;
            case 0x34:      // USBTYPE
                if (u == null) {
                    return KeyManagerConstants.PM_ERROR_NODATA;
                }
                value[0] = u.token.usbType;
                return OK;
            case 0x35:      // DEVICEHANDLE
                value[0] = handle;
                return OK;
            case 0x36:      // DEVICESTATE: OPENED 1, INITIAL 2, AUTHED 3
                value[0] = u == null ? 1 : u.token.authed ? 3 : 2;
                return OK;
            default:
                return KeyManagerConstants.PM_ERROR_NODATA;
        }
    }

    static int getString(long handle, int attr, byte[] out, int[] len) {
        UsbDevice u = NativeHandles.get(handle, UsbDevice.class);
        KeyStandIn.Device f = NativeHandles.get(handle, KeyStandIn.Device.class);
        String value = null;
        if (u != null) {
            value = attr == 0x07 ? u.token.label : attr == 0x08 ? u.token.serial : null;
        } else if (f != null) {
            value = attr == 0x30 ? f.dir.getParentFile().getPath() : attr == 0x07 ? "file device" : null;
        }
        if (value == null) {
            return u == null && f == null ? KeyManagerConstants.PM_ERROR_PARAMETER_ISNULL : KeyManagerConstants.PM_ERROR_NODATA;
        }
        int ret = ServiceStandIn.put(value, out);
        if (ret == OK && len != null) {
            len[0] = value.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        }
        return ret;
    }

    static int verifyPin(long handle, String pin, int[] failed) {
        UsbDevice u = NativeHandles.get(handle, UsbDevice.class);
        if (u == null) {
            return KeyManagerConstants.PM_ERROR_UNSUPPORT;
        }
        u.token.authed = u.token.pin.equals(pin);
        u.token.failures = u.token.authed ? 0 : u.token.failures + 1;
        if (failed != null) {
            failed[0] = u.token.failures;
        }
        return u.token.authed ? OK : WRONG_PIN;
    }

    static int modifyPin(long handle, String old, String pin, int[] count) {
        int ret = verifyPin(handle, old, null);
        if (ret == OK) {
            NativeHandles.get(handle, UsbDevice.class).token.pin = pin;
        }
        if (count != null) {
            count[0] = ret == OK ? 1 : 0;
        }
        return ret;
    }
}
