package callbacks;

import callback.AdCallback;
import listener.SplashAdListener;

/**
 * The full-screen video of the second after-splash ad has ended: its splash listener hears it
 * closed (onClosed) or failed (onError), and moves the home's start queue on.
 */
public class Fullscreen2AdCallback implements AdCallback.ResponseCallback {
    /**
     * Must be non-null, since it is called without a check.
     */
    private final SplashAdListener listener;

    public Fullscreen2AdCallback(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        // A watched video counts as closed; on failure codeId may be null and goes to onError as
        // is.
        if (success) {
            listener.onClosed(true);
        } else {
            listener.onError(false, codeId);
        }
    }
}
