package ad;

import vch.qqf.common.QfqStatistics;

/**
 * Reports what an ad did (shown, clicked, failed, answered, skipped) to the app's statistics, for
 * the ad callbacks of the screens that show interaction ads.
 */
public class AdCallbackHelper {
    /**
     * All five reports share this event name and differ only in ad_event.
     */
    private static final String EVENT = "ad_callback";

    public static void reportAdShow(Object callback) {
        report(callback, "show").send();
    }

    public static void reportAdClicked(Object callback) {
        report(callback, "click").send();
    }

    public static void reportAdSkip(Object callback) {
        report(callback, "skip").send();
    }

    public static void reportAdError(Object callback, int code, String message) {
        report(callback, "error").params("code", code).params("message", message).send();
    }

    public static void reportAdResponse(Object callback, boolean success, String codeId) {
        report(callback, "response").params("success", success).params("code_id", codeId).send();
    }

    /**
     * The screen is the callback's class name cut at the first '$', so an inner or anonymous
     * callback such as "a.Home$2" counts as "a.Home". A null callback reports an empty screen.
     */
    private static QfqStatistics report(Object callback, String what) {
        String screen = callback == null ? "" : callback.getClass().getName();
        int end = screen.indexOf('$');
        return QfqStatistics.create(EVENT).params("ad_event", what)
                .params("screen", end < 0 ? screen : screen.substring(0, end));
    }
}
