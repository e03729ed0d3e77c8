package callbacks;

import java.lang.ref.WeakReference;

import callback.AdCallback;
import brinelio.feilveqaxi9.xew6.qxdsdqd8.mainpage.MainBaseActivity;

/**
 * The interstitial shown right after the splash has ended (closed or failed): the home's start
 * queue moves on (MainBaseActivity.onSplashFinishedWithStatus). Holds the home weakly.
 */
public class InteractionAdCallback implements AdCallback.ActionCallback {
    /**
     * Held weakly so an ad that outlives the home does not keep it in memory.
     */
    private final WeakReference<MainBaseActivity> hostRef;

    public InteractionAdCallback(MainBaseActivity host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        MainBaseActivity host = hostRef.get();
        // Once the home is collected, nothing waits on this queue and the result is dropped.
        if (host != null) {
            host.onSplashFinishedWithStatus(success, codeId);
        }
    }
}
