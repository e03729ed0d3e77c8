package listener;

import java.lang.ref.WeakReference;

import app.newcomer.reward.NewcomerRewardActivity2;
import callback.AdCallback;

/**
 * The ad shown when the newcomer reward page is closed has ended: the page lets its reward go and
 * finishes (NewcomerRewardActivity2.onDismiss). Holds the page weakly.
 */
public class NativeHandler implements AdCallback.ActionCallback {
    private final WeakReference<NewcomerRewardActivity2> hostRef;

    public NativeHandler(NewcomerRewardActivity2 host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        NewcomerRewardActivity2 host = hostRef.get();
        if (host != null) {
            // Always called with true; neither success nor codeId changes what the page does.
            host.onDismiss(true);
        }
    }
}
