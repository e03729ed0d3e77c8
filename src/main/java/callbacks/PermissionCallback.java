package callbacks;

import java.lang.ref.WeakReference;

import app.analytics.ResultListener;
import brinelio.feilveqaxi9.xew6.qxdsdqd8.mainpage.MainBaseActivity;

/**
 * The SDK start-up's answer for the home: whether it came up, with whether the privacy page was
 * shown first (MainBaseActivity.onLaunchStateChanged). Holds the home weakly.
 */
public class PermissionCallback implements ResultListener {
    private final WeakReference<MainBaseActivity> hostRef;
    /**
     * Fixed at construction and sent with the answer, so the home knows whether the privacy page
     * came first.
     */
    private final boolean isPrivacy;

    public PermissionCallback(MainBaseActivity host, boolean isPrivacy) {
        this.hostRef = new WeakReference<>(host);
        this.isPrivacy = isPrivacy;
    }

    @Override
    public void onResult(boolean enable) {
        MainBaseActivity host = hostRef.get();
        // Once the home is collected, the start-up answer is dropped.
        if (host != null) {
            host.onLaunchStateChanged(isPrivacy, enable);
        }
    }

    /**
     * Messages are ignored; only the on/off result matters here.
     */
    @Override
    public void onMessage(String message) {
    }
}
