package callback;

import app.ad.feed.ActionRouter;
import vch.qqf.common.loader.QfqAdLoader;

/** Hands the end of a video ad shown after a prompt dialog to the SDK caller's video callback. */
public class DialogVideoCallback implements ActionRouter {
    private final QfqAdLoader.QfqVideoCallback callback;

    public DialogVideoCallback(QfqAdLoader.QfqVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(boolean success, String id) {
        // A null SDK callback is allowed, and the ad's end is then dropped.
        if (callback != null) {
            callback.onFinish(success);
        }
    }

    /**
     * Skips are not passed on; only the final answer reaches the callback.
     */
    @Override
    public void onVideoSkip() {
    }
}
