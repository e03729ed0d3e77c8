/*
 * Concurrent map of string keys to non-negative ints; getValue returns -1 for absent keys.
 */
package app.pool;

import java.util.concurrent.ConcurrentHashMap;

public class ValueStore {
    private ConcurrentHashMap<String, Integer> values = new ConcurrentHashMap<>();

    public void setValue(String key, int value) {
        // Null keys and negative values are dropped, so -1 stays the not-found result.
        if (key != null && value > -1) {
            values.put(key, value);
        }
    }

    public int getValue(String key) {
        Integer value = values.get(key);
        return value != null ? value : -1;
    }
}
