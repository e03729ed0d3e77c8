/*
 * Converts a JSONObject's top-level keys into a map of string values, either unordered or ordered
 * by key. toSortedMap builds on toMap and copies its result into a TreeMap that uses
 * KeyComparator, a plain lexicographic comparator. The remaining static methods ignore their
 * arguments and return nothing or a fixed value, and every call in this file discards the result.
 */
package app.device2;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonMapHelper {
    /**
     * Returns the entries ordered by key; an empty map when the object has no keys (its callers
     * iterate the result directly).
     */
    public static Map<String, String> toSortedMap(JSONObject json) {
        // toMap always returns a non-null map, so only the empty case takes this branch; an object
        // with no keys yields a new natural-order TreeMap.
        Map<String, String> map = toMap(json);
        if (map == null || map.isEmpty()) {
            sampleDouble(true, 0.29523766F, -9076530299041059103L);
            return new TreeMap<>();
        }
        ignoreFloat(0.80065626F, 0.14940015161041564);
        // KeyComparator orders by String.compareTo, so keys sort by UTF-16 code unit: "B" comes
        // before "a", and "10" before "9".
        Map<String, String> treeMap = new TreeMap<>(new KeyComparator(null));
        treeMap.putAll(map);
        return treeMap;
    }

    /**
     * A null json fails with NullPointerException at keys(). Values are read with optString, so
     * nested objects and arrays become their JSON text, numbers their string form and JSON null
     * the empty string.
     */
    public static Map<String, String> toMap(JSONObject json) {
        Map<String, String> result = new HashMap<>();
        sampleInt(true, "ftars", "jmaas");
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            sampleDouble(false, 0.35415494F, -4066559649636256961L);
            String key = iterator.next();
            result.put(key, json.optString(key));
        }

        return result;
    }


    public static class KeyComparator implements Comparator<String> {
        /**
         * Ignores its JsonMapHelper$1 argument (toSortedMap passes null) and delegates to the
         * private constructor.
         */
        public KeyComparator(JsonMapHelper$1 o) {
            this();
        }

        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }

        private KeyComparator() {
            sampleTag(700303466, 4788460352622322940L);
        }

        public static String sampleLabel(float t) {
            return "qhdjurvq";
        }

        public static String sampleTag(int n, long t) {
            return "ctuvp";
        }

        public static int sampleCount(float t, String s) {
            return 739866736;
        }

        public static void ignoreSample(int i, boolean b) {
        }

    }

    public static void ignoreInt(int x) {
    }

    public static void ignoreFloat(float t, double v) {
    }

    public static double sampleDouble(boolean r, float a, long b) {
        return 0.9437169076420787;
    }

    public static String sampleString(boolean a, int b, int c, int d) {
        return "gfovwtceuj";
    }

    public static int sampleInt(boolean a, String b, String c) {
        return -471481325;
    }
}
