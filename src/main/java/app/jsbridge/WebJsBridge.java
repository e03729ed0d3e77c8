package app.jsbridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import adsdk.core.common.ad.activity.WebViewActivity;
import com.app.sdk.core.ui.browser.QfqWebViewFragment;
import web.bridge.AdWebBridge;

import java.lang.ref.WeakReference;

/**
 * The page API that the app's web pages reach as window.DRQFQ: JsEventBridge's calls and
 * AdWebBridge's ad videos. The host page, when it is an AdWebBridge.AdCallback, places the page's
 * ad slots, runs the JavaScript answers and handles the page's Back.
 */
public class WebJsBridge extends AdWebBridge {

    public WebJsBridge(WebViewActivity activity) {
        // The host page becomes the ad callback only when it implements AdCallback.
        super(activity, callbackOf(activity));
    }

    public WebJsBridge(QfqWebViewFragment fragment) {
        super(fragment, callbackOf(fragment));
    }

    public WebJsBridge(Activity activity, QfqWebViewFragment fragment) {
        super(fragment, callbackOf(fragment));
    }

    /** The fragment hosting the page (a web tab), for the calls that run on its activity. */
    public void setFragment(Fragment fragment) {
        // Replaces the weakly held fragment; the previous one is no longer referenced.
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Returns null when the host does not implement AdCallback.
     */
    private static AdCallback callbackOf(Object host) {
        return host instanceof AdCallback ? (AdCallback) host : null;
    }
}
