package ad;

import vch.qqf.common.QfqStatistics;

/**
 * Reports what a reward video did (shown, skipped, bar clicked, reward verified) to the app's
 * statistics, for the reward-video callbacks of the screens.
 */
public class RewardVideoListenerHelper {
    /**
     * Every report uses this event, and video_event tells which thing happened.
     */
    private static final String EVENT = "reward_video_callback";

    public static void reportVideoShow(Object callback, String name) {
        report(callback, "show").params("name", name).send();
    }

    public static void reportVideoSkip(Object callback) {
        report(callback, "skip").send();
    }

    public static void reportVideoBarClick(Object callback) {
        report(callback, "bar_click").send();
    }

    public static void reportRewardVerify(Object callback) {
        report(callback, "reward_verify").send();
    }

    /**
     * The screen is the class name cut at the first '$', so "x.Task$1" reports "x.Task". A null
     * callback reports an empty screen.
     */
    private static QfqStatistics report(Object callback, String what) {
        String screen = callback == null ? "" : callback.getClass().getName();
        int end = screen.indexOf('$');
        return QfqStatistics.create(EVENT).params("video_event", what)
                .params("screen", end < 0 ? screen : screen.substring(0, end));
    }
}
