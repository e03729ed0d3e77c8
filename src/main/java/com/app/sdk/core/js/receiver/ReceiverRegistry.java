package com.app.sdk.core.js.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import app.jsbridge.JsBridge;

/**
 * The in-app browser's local broadcast receivers (registered by QfqWebViewFragment and the ad
 * browser page): the download state of an app the page offers and the result of a WeChat share.
 * Each hands the broadcast's extras to the page as one JSON argument of a page function.
 */
public class ReceiverRegistry {

    private final WebView webView;
    private final JsBridge jsBridge;

    public ReceiverRegistry(WebView webView, JsBridge jsBridge) {
        this.webView = webView;
        this.jsBridge = jsBridge;
    }

    private void callPage(String function, Intent intent) {
        // Without a view or an intent, the broadcast is dropped.
        if (webView == null || intent == null) {
            return;
        }
        JSONObject json = new JSONObject();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    // One failing key does not stop the others. A value that wrap cannot convert
                    // leaves its key out.
                    json.put(key, JSONObject.wrap(extras.get(key)));
                } catch (Exception ignored) {
                }
            }
        }
        // The JSON goes to the page as a quoted string literal, so the page function must parse
        // it. For example, {"a":1} arrives as "{\"a\":1}".
        final String script = "javascript:" + function + "(" + JSONObject.quote(json.toString()) + ")";
        // loadUrl runs from the view's own message queue, not directly inside onReceive.
        webView.post(() -> webView.loadUrl(script));
    }

    /** Download progress or end of an app the page offered. */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            callPage("onDownloadStatus", intent);
        }
    }

    /** The result of a WeChat share the page started. */
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            callPage("onWxShareResult", intent);
        }
    }
}
