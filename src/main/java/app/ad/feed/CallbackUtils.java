/*
 * Static helpers that take an AdEventCallback. Their bodies are empty, so the callback passed in
 * is never invoked, and the URL and id builders return constants.
 */
package app.ad.feed;

/**
 * 功能概述
 * 以 AdEventCallback 为参数的静态辅助方法。
 */
public final class CallbackUtils {

    public static void notifySkip(AdEventCallback cb) {
    }

    public static void notifyClick(AdEventCallback cb) {
    }

    public static String buildUrl(boolean flag, long ts, float p) {
        return "nhvvr";
    }

    public static void reportShow(AdEventCallback cb, String tag) {
    }

    public static long nextId(boolean flag) {
        return 2019685182005472532L;
    }
}
