/*
 * Part of the STAND-IN for the native libraries (libproxy4j, LORLERO) under the Robolectric host:
 * the handles the natives give out. A handle is a key into one map of Java objects, as a native
 * pointer would point to a native object; 0 is never given out.
 */
package host.natives;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeHandles {
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong next = new AtomicLong(0x1000);

    private NativeHandles() {
    }

    public static long put(Object object) {
        long handle = next.getAndIncrement();
        objects.put(handle, object);
        return handle;
    }

    /** The object behind handle if it is of that type, else null. */
    public static <T> T get(long handle, Class<T> type) {
        Object object = objects.get(handle);
        return type.isInstance(object) ? type.cast(object) : null;
    }

    public static Object remove(long handle) {
        return objects.remove(handle);
    }

    /** Every live object of that type (the keys an engine holds loaded, for instance). */
    public static <T> java.util.List<T> all(Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (Object object : objects.values()) {
            if (type.isInstance(object)) {
                found.add(type.cast(object));
            }
        }
        return found;
    }

    public static int count() {
        return objects.size();
    }
}
