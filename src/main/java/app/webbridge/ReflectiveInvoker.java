package app.webbridge;

import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Calls the page's bridge message on a JS interface object: the message's "method" names a
 * @JavascriptInterface method, which gets the message's "data" (as text) and, if it asks for one,
 * the Callback; a returned value is handed to the Callback.
 */
public final class ReflectiveInvoker {

    private ReflectiveInvoker() {
    }

    /** True when the target has the method and ran it. */
    public static boolean invoke(Object target, Map param, Callback callback) {
        // "method" must be a String; otherwise the result is false and nothing runs.
        if (target == null || param == null || !(param.get("method") instanceof String)) {
            return false;
        }
        String name = (String) param.get("method");
        Object data = param.get("data");
        // Null data becomes "". Non-string data such as numbers goes through String.valueOf.
        String arg = data == null ? "" : String.valueOf(data);
        // getMethods lists only public methods, inherited ones included. The first one with the
        // right name, the annotation and a supported signature runs; the order of overloads is not
        // defined.
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args;
            if (types.length == 0) {
                args = new Object[0];
            } else if (types.length == 1 && types[0] == String.class) {
                args = new Object[]{arg};
            } else if (types.length == 2 && types[0] == String.class && types[1] == Callback.class) {
                args = new Object[]{arg, callback};
            } else {
                // Other signatures are skipped, so a later overload of the same name can still
                // match.
                continue;
            }
            try {
                Object result = method.invoke(target, args);
                // Void methods send nothing back. A null result is sent as "".
                if (callback != null && method.getReturnType() != void.class) {
                    callback.onCallback(result == null ? "" : String.valueOf(result));
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static boolean invokeMethod(Object target, Map param, Callback callback) {
        return invoke(target, param, callback);
    }
}
