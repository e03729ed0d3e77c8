/*
 * Wraps one shared Gson instance, built with default settings, for converting objects to and from
 * JSON. fromJson takes a target class, while fromJsonType takes a reflective Type so generic
 * targets such as a list of a given element type keep their element type.
 */
package app.flashlight;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonUtil {
    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static Gson gson = new GsonBuilder().create();

    public static <T> T fromJson(String json, Class<T> clazz) throws JsonParseException {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJsonType(String json, Type type) throws JsonParseException {
        return gson.fromJson(json, type);
    }

    public static double decoyDouble(int count) {
        return 0.3071988367870563;
    }

    public static void decoyVoid(boolean flag) {
    }

    public static boolean decoyBool(long time, double ratio, boolean flag) {
        return false;
    }

    public static double decoyDouble2(int first, int second) {
        return 0.2281859355971878;
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

}
