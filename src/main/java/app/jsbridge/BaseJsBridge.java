package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.device2.ActivityLauncher;
import sdk.core.AccountManager;
import sdk.core.WebNavigator;
import web.WebUrlBuilder;

/**
 * Base of the objects a page's WebView exposes to JavaScript: holds the host activity (and
 * fragment, for a web tab) weakly, runs work on the host's UI thread while it is alive, and opens
 * web pages inside the app.
 */
public abstract class BaseJsBridge {

    /** Work to run on the host activity. */
    public interface ActivityAction {
        void onActivity(Activity activity);
    }

    /**
     * Weak references, so a page that outlives its host does not keep the activity or fragment in
     * memory.
     */
    protected WeakReference<Activity> activityRef;
    protected WeakReference<Fragment> fragmentRef;

    public BaseJsBridge(Activity activity) {
        this(activity, null);
    }

    /**
     * The fragment may be null; the reference then always yields null.
     */
    public BaseJsBridge(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /** Runs the action on the host's UI thread unless the host is finishing or gone. */
    public void runOnActivity(ActivityAction action) {
        Activity activity = activityRef.get();
        // When the activity reference is cleared, the fragment's current activity is used instead,
        // if the fragment is still held.
        if (activity == null && fragmentRef.get() != null) {
            activity = fragmentRef.get().getActivity();
        }
        if (activity == null || action == null) {
            return;
        }
        final Activity host = activity;
        // JavaScript interface calls arrive off the UI thread, so work is posted here.
        host.runOnUiThread(() -> {
            // The host is checked again inside the posted task, because it can finish between
            // posting and running.
            if (!host.isFinishing() && !host.isDestroyed()) {
                action.onActivity(host);
            }
        });
    }

    /**
     * Same as runOnActivity.
     */
    public void withActivity(ActivityAction action) {
        runOnActivity(action);
    }

    /** Opens the page class with the url and page config the web pages read. */
    public void startActivityWithUrl(String url, String pageConfig, Class cls) {
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("ext_webView_from_url", url);
            // The page config extra is only added when non-empty, so the opened page sees it as
            // absent otherwise.
            if (!TextUtils.isEmpty(pageConfig)) {
                intent.putExtra("ext_webView_pageconfig", pageConfig);
            }
            intent.putExtra("fromweb", true);
            // Runs inside runOnActivity, so nothing opens once the host is finishing or gone.
            ActivityLauncher.startActivity(activity, intent);
        });
    }

    /** Opens the url in the app's web page (the page class the web navigator holds). */
    public void openWebPage(String url, String title, Activity activity) {
        // An empty or null url opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A passed activity takes precedence over the held one. Unlike runOnActivity, it is not
        // checked for finishing.
        Activity host = activity != null ? activity : activityRef.get();
        WebNavigator navigator = AccountManager.getWebNavigator();
        // Without a host or a web navigator the call is dropped silently.
        if (host == null || navigator == null) {
            return;
        }
        host.runOnUiThread(() -> navigator.openWebPage(host, new WebUrlBuilder().setUrl(url).setTitle(title)));
    }

    @JavascriptInterface
    public void openInnerWeb(String url, String title) {
        openWebPage(url, title, activityRef.get());
    }

    /**
     * The type is not used; this opens the url the same way as openInnerWeb.
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        openWebPage(url, title, activityRef.get());
    }

    /** The base bridge holds no tabs; bridges of the home's pages switch them. */
    @JavascriptInterface
    public void switchTab(String tab) {
    }
}
