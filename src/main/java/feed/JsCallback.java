package feed;

/** A feed ad listener of a web page's bridge: shown, clicked (also told to the page) and failed. */
public interface JsCallback {
    void onAdShow();

    void onAdClicked();

    void onAdError(int code, String message);

    /** The page's script is told of the click. */
    default void notifyClick() {
    }
}
