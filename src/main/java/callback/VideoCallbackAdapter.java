package callback;

import app.ad.feed.CheckinCallback;
import vch.qqf.common.loader.QfqAdLoader;

/** Hands a video ad's end to the SDK caller's video callback: finished (watched) or not. */
public class VideoCallbackAdapter implements CheckinCallback {
    private final QfqAdLoader.QfqVideoCallback callback;

    public VideoCallbackAdapter(QfqAdLoader.QfqVideoCallback callback) {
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
     * Skip and show are not passed on; only the final answer reaches the caller.
     */
    @Override
    public void onVideoSkip() {
    }

    @Override
    public void onVideoShow() {
    }
}
