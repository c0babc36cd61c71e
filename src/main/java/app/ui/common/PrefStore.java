/*
 * Contract for a generic key-value put; PrefType names the kinds a store can read.
 */
package app.ui.common;

public interface PrefStore {

    PrefStoreHolder helper = new PrefStoreHolder();

    <T> void put(String key, T object);

    enum PrefType {
        INTEGER, LONG, BOOLEAN, FLOAT, STRING, STRING_SET;
    }

    class PrefStoreHolder {
    }

}
