package app.util5;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON and blank-string helpers of the ad SDK (Gson). */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * Whitespace-only text counts as blank here, unlike isEmpty below.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String toJson(Object value) {
        // A null value gives "" instead of Gson's "null".
        return value == null ? "" : GSON.toJson(value);
    }

    /** The object the JSON text describes, or null when the text is blank or not of that shape. */
    public static <T> T fromJsonClass(String json, Class<T> type) {
        if (isBlank(json)) {
            return null;
        }
        try {
            // Malformed text or a shape mismatch becomes null instead of an exception.
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Use this with a generic Type, e.g. from a TypeToken, when a Class cannot carry element
     * types.
     */
    public static <T> T fromJson(String json, Type type) {
        if (isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
