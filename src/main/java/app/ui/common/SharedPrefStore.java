/*
 * Typed wrapper over one private SharedPreferences file. Values are written through an editor
 * according to their runtime type and read back by a PrefType, with fixed defaults for missing
 * keys. getInstance keeps one process-wide store named olym_ntls_preferences, while the public
 * constructor can open any named file. Each write method commits its edits with a single apply.
 */
package app.ui.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharedPrefStore implements PrefStore{

    private SharedPreferences prefs;

    private static PrefStore instance;

    private static final Object lock = new Object();

    /**
     * The first Context passed decides the store; later contexts are ignored once instance exists.
     */
    public static PrefStore getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                init(context, "olym_ntls_preferences");
            }
        }
        return instance;
    }

    private static synchronized void init(Context context, String name) {
        if (instance == null) {
            instance = new SharedPrefStore(context, name);
        }
    }

    public SharedPrefStore(Context context, String storeName) {
        prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * A null key, or a value of an unlisted type such as Double or null, writes nothing and raises
     * no error.
     */
    private void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (key == null) return ;
        if (value instanceof Integer)
            editor.putInt(key, (int) value);
        else if (value instanceof Long)
            editor.putLong(key, (long) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (float) value);
        else if (value instanceof Set)
            editor.putStringSet(key, (Set<String>) value);
        else if (value instanceof String)
            editor.putString(key, String.valueOf(value));
    }

    /**
     * Missing keys give -1 for INTEGER, LONG and FLOAT, false for BOOLEAN, and null for STRING and
     * STRING_SET, so a stored -1 reads the same as an absent key.
     */
    private Object readValue(String key, PrefType type) {
        switch (type) {
            case INTEGER:
                return prefs.getInt(key, -1);
            case FLOAT:
                return prefs.getFloat(key, -1f);
            case BOOLEAN:
                return prefs.getBoolean(key, false);
            case LONG:
                return prefs.getLong(key, -1);
            case STRING:
                return prefs.getString(key, null);
            case STRING_SET:
                return prefs.getStringSet(key, null);
            default:
                return null;
        }
    }

    public <T> T get(String key, PrefType type) {
        return (T)readValue(key, type);
    }

    @Override
    public <T> void put(String key, T value) {
        SharedPreferences.Editor editor = prefs.edit();
        putValue(editor, key, value);
        // apply updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        editor.apply();
    }

    public void remove(List<String> keys) {
        SharedPreferences.Editor editor = prefs.edit();

        for (String key  : keys) {
            editor.remove(key);
        }

        editor.apply();
    }

    /**
     * All entries go through one editor, so they land in a single apply; entries that putValue
     * rejects are skipped.
     */
    public <T> void putAll(Map<String, T> maps) {
        SharedPreferences.Editor editor = prefs.edit();

        for (Map.Entry<String, T> entry : maps.entrySet()) {
            putValue(editor, entry.getKey(), entry.getValue());
        }

        editor.apply();
    }

    public boolean getBoolean(String k) {
        return (boolean)get(k, PrefType.BOOLEAN);
    }

    public int getInt(String k) {
        // Unboxes the value read; an absent key returns -1.
        return (int)get(k, PrefType.INTEGER);
    }

    public long getLong(String k) {
        return (long)get(k, PrefType.LONG);
    }

    public String getString(String k) {
        return (String)get(k, PrefType.STRING);
    }

}
