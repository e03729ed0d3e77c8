package app.webbridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The message bridge of a page: the page posts {"handlerName", "data", "callbackId"} through
 * window.WebViewJavascriptBridge.callHandler; the handler registered under that name gets the data
 * as a map and a Callback whose answer goes back to the page's callback.
 */
public class WebViewBridge {

    /** Hears the page's messages sent to one handler name. */
    public interface MessageHandler {
        void handle(Map param, Callback callback);
    }

    /**
     * The page script calls this name, and it must match the name passed to
     * addJavascriptInterface.
     */
    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    /**
     * The guard makes a repeated injection keep the existing callbacks. Callback ids run "cb_1",
     * "cb_2" and so on; a call without a callback sends an empty id.
     */
    private static final String SCRIPT = "javascript:(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++seq);callbacks[id]=cb;}"
            + "window." + NATIVE_NAME + ".postMessage(JSON.stringify({handlerName:name,data:data,callbackId:id}));},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "})()";

    /**
     * A weak reference, so the bridge does not keep the activity alive.
     */
    private final WeakReference<Activity> activityRef;
    private final WebView webView;
    /**
     * A plain HashMap: dispatch reads it on the main thread, so register handlers on the main
     * thread too.
     */
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebViewBridge(Activity activity, WebView webView) {
        this.activityRef = new WeakReference<>(activity);
        this.webView = webView;
        if (webView != null) {
            webView.addJavascriptInterface(new NativeInterface(), NATIVE_NAME);
        }
    }

    public void registerHandler(String name, MessageHandler handler) {
        // A null name is stored as "". Registering the same name again replaces the earlier
        // handler.
        handlers.put(name == null ? "" : name, handler);
    }

    /** Defines the page side of the bridge (again after each page load). */
    public void injectScripts() {
        if (webView != null) {
            // A javascript: URL runs in the current page. A new page load drops the bridge, so
            // this must be called again after each load.
            webView.loadUrl(SCRIPT);
        }
    }

    /** Hands one message of the page to its handler; false when no handler takes that name. */
    public boolean dispatch(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // A missing handlerName reads as "", which matches only a handler registered under
            // null or "".
            MessageHandler handler = handlers.get(json.optString("handlerName"));
            if (handler == null) {
                return false;
            }
            Object data = json.opt("data");
            // Data that is not an object (a string, array or number) gives an empty map.
            Map<String, Object> param = data instanceof JSONObject ? toMap((JSONObject) data) : new HashMap<>();
            final String callbackId = json.optString("callbackId");
            // The answer may come on any thread; respond posts the script to the main thread.
            handler.handle(param, answer -> respond(callbackId, answer));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void respond(String callbackId, String data) {
        // An empty id means the page passed no callback, so there is nothing to answer.
        if (callbackId == null || callbackId.isEmpty() || webView == null) {
            return;
        }
        final String script = "javascript:window.WebViewJavascriptBridge._handleResponse("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(data == null ? "" : data) + ")";
        mainHandler.post(() -> {
            Activity activity = activityRef.get();
            if (activity == null || !activity.isFinishing()) {
                webView.loadUrl(script);
            }
        });
    }

    static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Only the top level becomes a map. Nested objects and arrays arrive as their JSON
            // text.
            map.put(key, value instanceof JSONObject || value instanceof JSONArray ? value.toString() : value);
        }
        return map;
    }

    private class NativeInterface {
        @JavascriptInterface
        public void postMessage(String message) {
            // JavascriptInterface calls arrive on a WebView thread. Posting moves dispatch and all
            // handlers onto the main thread.
            mainHandler.post(() -> dispatch(message));
        }
    }
}
