package callback;

import vch.qqf.common.loader.QfqAdLoader;

/** The result of a video shown after its two-line text dialog, for the Qfq SDK's callback. */
public class TextDialogCallback extends VideoCallbackAdapter {
    public TextDialogCallback(QfqAdLoader.QfqVideoCallback listener) {
        super(listener);
    }
}
