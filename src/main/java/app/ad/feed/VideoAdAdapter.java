/*
 * Base adapter for VideoAdLoader.VideoAdCallback that gives each event a body, so a subclass
 * overrides only the ones it needs. Skips and bar clicks go to an empty static logger, and errors
 * and shows build local strings. Load completion reaches an empty delay recorder. No state is held
 * between events, so they may arrive in any order.
 */
package app.ad.feed;

import adcore.VideoAdLoader;

/**
 * 功能概述
 * 视频广告回调的默认实现，子类按需覆盖。
 */
public abstract class VideoAdAdapter implements VideoAdLoader.VideoAdCallback {
    private static final String TAG = "QfqAdListener";

    @Override
    public void onSkippedVideo() {
        logVideoEvent(-535752664057491217L, -1302576307);
    }

    public static void logVideoEvent(long id, int type) {
    }

    @Override
    public void onAdShow(String ecpm) {
        String line = "onAdShow ecpm:" + ecpm;
    }

    @Override
    public void onAdVideoBarClick() {
        logVideoEvent(1012073650212682882L, 375020503);
    }

    @Override
    public void onError(int code, String msg) {
        String err = "onError:[code=" + code + ",msg=" + msg + "]";
        long ts = calcCost(0.8425221181894724, 0.75551456f, "wyu", -329071660);
    }

    public static long calcCost(double d, float f, String name, int flag) {
        return -7165013668743593334L;
    }

    @Override
    public void onAdLoaded(String tag) {
        recordDelay(0.6158147083143455);
    }

    public static void recordDelay(double d) {
    }

    public static String describeState(boolean flag) {
        return "lasxmwui";
    }

    public static String formatEvent(double value, String tag, long ts) {
        return "poshrkpto";
    }

}
