package callback;

import app.ad.feed.VideoShowInfoCallback;
import vch.qqf.common.loader.QfqAdLoader;

/** Hands the end of a video ad shown after a two-line text dialog to the SDK caller's video callback. */
public class TextDialogCallback implements VideoShowInfoCallback {
    private final QfqAdLoader.QfqVideoCallback callback;

    public TextDialogCallback(QfqAdLoader.QfqVideoCallback callback) {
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
     * Skip and show events are not passed on; only the final answer reaches the caller.
     */
    @Override
    public void onVideoSkip() {
    }

    @Override
    public void onVideoShow(String desc) {
    }
}
