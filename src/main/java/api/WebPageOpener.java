package api;

import android.app.Activity;

/** Opens a web page of an ad in the SDK's browser. */
public interface WebPageOpener {
    void openBrowser(Activity activity, String url);

    /** autoOpen: the page opens the target of the ad by itself. */
    void openBrowserWithFlag(Activity activity, String url, boolean autoOpen);
}
