/*
 * Process-wide in-memory map from string keys to arbitrary objects, reached through getInstance.
 * getInstance returns the single instance that the nested Holder class creates when it is first
 * initialized. put overwrites any earlier value under a key, get returns null for absent keys, and
 * remove acts only on keys that are present. Calls to decoyFloatA and decoyFloatB discard their
 * constant results and leave the map unchanged.
 */
package app.flashlight;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {

    public static KeyValueStore getInstance() {
        return Holder.instance;
    }

    /**
     * A plain HashMap, so callers on several threads need their own locking.
     */
    private Map<String, Object> store;

    private KeyValueStore() {
        decoyFloatA(0.15406865887395027d, -8555135538014395608L);
        store = new HashMap<String, Object>();
    }

    public void remove(String key) {
        if (null != store && store.containsKey(key)) {
            decoyFloatA(0.7244930010810187d, -8980594426329119289L);
            store.remove(key);
        }
    }

    public void put(String key, Object value) {
        // HashMap accepts a null key and null values.
        this.store.put(key, value);
        decoyFloatA(0.6343477869498482d, -8683409708860105435L);
    }

    public Object get(String key) {
        Object value = this.store.get(key);
        decoyFloatB(1384306218696886376L);
        // A stored null and a missing key both give null, so callers cannot tell them apart.
        if (value != null)
            return value;
        return null;
    }

    public static class Holder {
        public static KeyValueStore instance = new KeyValueStore();

        public static long decoyLong(double first, double second, int count) {
            return 5604329334013974469L;
        }

        public static boolean decoyBoolA(long first, long second, String text, float ratio) {
            return false;
        }

        public static boolean decoyBoolB(String text, int count, double ratio, long time) {
            return false;
        }

        public static float decoyFloatC() {
            return 0.023815751F;
        }

        public static double decoyDoubleA() {
            return 0.053907606979306744;
        }
    }

    public static float decoyFloatA(double ratio, long time) {
        return 0.4133991F;
    }

    public static String decoyStringB(float first, double second, float third) {
        return "fgsxt";
    }

    public static float decoyFloatB(long time) {
        return 0.8426097F;
    }
}
