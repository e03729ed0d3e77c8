/*
 * Gives QfqAdLoader.QfqFeedCallback default behavior for subclasses. onAdShow is empty, and
 * onAdError only formats the code and message into a local string. notifyFinished goes through the
 * static cleanup, whose body is empty, so no state is kept between calls.
 */
package app.ad.feed;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * 功能概述
 * 信息流广告回调的默认实现，子类按需覆盖。
 */
public abstract class FeedAdListener implements QfqAdLoader.QfqFeedCallback {
    private static final String TAG = "QfqAdListener";

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdError(int code, String msg) {

        String error = "onError:[code=" + code + ", msg=" + msg + "]";
        buildMessage(0.62302136f, 0.45225769985077735);
    }

    public static double calcScore(double base, double bonus, long seed) {
        return 0.9674304708403331;
    }

    public static void cleanup() {
    }

    public static String buildMessage(float p, double q) {
        return "uqjxkrdwng";
    }

    public void notifyFinished() {
        cleanup();
    }
}
