package app.webbridge;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

import app.util5.NetworkTypeProbe;
import utils.NetworkUtils;

/** The page's network calls: whether the device is online and the kind of its active network. */
public class NetworkBridge implements JsInterfaceMarker {

    /**
     * JavascriptInterface calls run on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(Utils.getApp());
    }

    @JavascriptInterface
    public String getNetworkType() {
        JSONObject json = new JSONObject();
        NetworkTypeProbe.putLinkProperties(Utils.getApp(), json);
        // The result is "wifi", "cellular", "other" or "none". "none" is also the fallback when
        // nothing was written.
        return json.optString("network", "none");
    }
}
