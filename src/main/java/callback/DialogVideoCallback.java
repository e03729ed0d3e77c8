package callback;

import vch.qqf.common.loader.QfqAdLoader;

/** The result of a video shown after its pre-description dialog, for the Qfq SDK's callback. */
public class DialogVideoCallback extends VideoCallbackAdapter {
    public DialogVideoCallback(QfqAdLoader.QfqVideoCallback listener) {
        super(listener);
    }
}
