package feed;

import vch.qqf.common.loader.QfqAdLoader;

/** A feed ad listener of a web page's bridge: shown, clicked (also told to the page) and failed. */
public interface JsCallback extends QfqAdLoader.QfqFeedCallback {
    void onAdShow();

    void onAdClicked();

    void onAdError(int code, String message);

    /** The ad loader tells a click through here; the listener hears it as onAdClicked. */
    default void notifyClick() {
        onAdClicked();
    }
}
