package callback;

import app.ad.feed.ActionRouter;

import vch.qqf.common.loader.QfqAdLoader;

/** Hands a video's result (watched or not) to the Qfq SDK's video callback; a skip ends in the result. */
public class VideoCallbackAdapter implements ActionRouter {
    private final QfqAdLoader.QfqVideoCallback listener;

    public VideoCallbackAdapter(QfqAdLoader.QfqVideoCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(boolean success, String id) {
        if (listener != null) {
            listener.onFinish(success);
        }
    }

    @Override
    public void onVideoSkip() {
    }
}
