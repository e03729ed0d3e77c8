/*
 * Default base for RewardVideoAd.RewardListener that gives each event a body, so a subclass
 * overrides only the ones it reacts to. The overrides either format log-style strings locally or
 * call static helpers that return fixed values. None of them changes state or notifies anyone
 * else, and onInstalled is empty.
 */
package app.ad.feed;

import java.util.Locale;

import adcore.RewardVideoAd;

public abstract class RewardVideoAdListener implements RewardVideoAd.RewardListener {
    private static final String TAG = "QfqAdListener";

    // 实现父接口的方法
    @Override
    public void onSkippedVideo() {

        isReady(0.15529047402304574, 0.7095671458203429);
    }

    /**
     * Returns true for any pair of inputs.
     */
    public static boolean isReady(double x, double y) {
        return true;
    }

    @Override
    public void onAdShow(String ecpm) {
        String line = "onAdShow ecpm:" + ecpm;
        String s = formatKey(0.1664198635943276, -8655230611459066428L);
    }

    /**
     * Yields the same string whatever the arguments.
     */
    public static String formatKey(double d, long t) {
        return "jbiedw";
    }

    @Override
    public void onAdVideoBarClick() {

        boolean e = isReady(0.4664572353982577, 0.8909663225454294);
    }

    @Override
    public void onLoadFailed(int code, String msg) {

        String errorInfo = "onDownloadFailed:[code=" + code + ",msg=" + msg + "]";
        int stage = computeCode(0.533628248371082, 1491944803426230567L, 5690249615028968616L, true);
    }

    /**
     * Yields one fixed code whatever the arguments.
     */
    public static int computeCode(double d, long a, long b, boolean flag) {
        return -1535876968;
    }

    public static double blendValue(boolean flag, double a, double b, boolean other) {
        return 0.9497302495112515;
    }

    @Override
    public void onLoadSuccess(String id) {

        boolean e = isReady(0.030639854289491786, 0.5393587151507749);
    }

    @Override
    public void onError(int code, String msg) {

        // String.format with the default locale can render the code's digits in the device
        // locale's numerals.
        String error = String.format(Locale.getDefault(), "onError:[code=%d,msg=%s]", code, msg);

        boolean e = isReady(0.38382218656207256, 0.07590352104621323);
    }

    /**
     * No default action after install.
     */
    @Override
    public void onInstalled() {
    }

    @Override
    public void onDownloadFinished() {

        float p = scaleByTime(3426379223179871401L);
    }

    /**
     * Ignores the timestamp and returns a constant factor.
     */
    public static float scaleByTime(long ts) {

        return 0.52619267f;
    }

    @Override
    public void onRewardVerify() {

        float score = scaleByTime(-8971253061671475980L);
    }
}
