package callbacks;

import callback.AdCallback;
import listener.SplashAdListener;

/**
 * The interstitial of the second after-splash ad has ended: its splash listener hears it closed
 * (onClosed) or failed (onError), and moves the home's start queue on.
 */
public class Interaction2AdCallback implements AdCallback.ActionCallback {
    /**
     * Must be non-null, since it is called without a check.
     */
    private final SplashAdListener listener;

    public Interaction2AdCallback(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        // A shown interstitial counts as closed; on failure codeId goes to onError as is.
        if (success) {
            listener.onClosed(true);
        } else {
            listener.onError(false, codeId);
        }
    }
}
