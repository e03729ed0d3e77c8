package ads.mediation;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Hands the in-app browser's events back to its page: each call runs the page's callback
 * function of that event on the web view's thread (done: onClose, status: onData, empty:
 * onCancel, flag: onResult).
 */
public class CallbackHelper {

    /**
     * Posting puts loadUrl on the web view's thread, whatever thread reports. A null web view
     * drops the call.
     */
    private static void run(WebView webView, String script) {
        if (webView != null) {
            webView.post(() -> webView.loadUrl("javascript:" + script));
        }
    }

    /** The page's dialog or task is done. */
    public static void reportDone(WebView webView) {
        run(webView, "onClose()");
    }

    /** A url and its data for the page. */
    public static void reportStatus(WebView webView, String url, String data) {
        // JSONObject.quote turns each string into a quoted JavaScript literal, as in
        // onData("u","d"), so quotes inside cannot end the argument.
        run(webView, String.format(Locale.ENGLISH, "onData(%s,%s)", JSONObject.quote(url), JSONObject.quote(data)));
    }

    /** The page's request was cancelled (nothing to hand back). */
    public static void reportEmpty(WebView webView) {
        run(webView, "onCancel()");
    }

    /** The result of the page's request: 1 success, 0 failure, with its message. */
    public static void reportFlag(WebView webView, boolean success, String message) {
        // Locale.ENGLISH keeps %d in ASCII digits. For example, reportFlag(true, "ok") runs
        // onResult(1,"ok").
        run(webView, String.format(Locale.ENGLISH, "onResult(%d,%s)", success ? 1 : 0, JSONObject.quote(message)));
    }
}
