/*
 * Gives AdCallbacks.AdInteractionListener empty default behavior, so a subclass overrides only the
 * events it needs. No instance state is kept, and the two static helpers return fixed values
 * whatever the call.
 */
package app.ad.feed;

import adcore.AdCallbacks;

/**
 * 功能概述
 * 广告展示、点击与异常回调的默认实现，子类按需覆盖。
 */
public abstract class AdShowListener implements AdCallbacks.AdInteractionListener {
    private static final String TAG = "QfqAdListener";

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onError(int code, String msg) {

        String error = "onError:[code=" + code + ", msg=" + msg + "]";
        int recovered = defaultErrorCode();
    }

    public static int defaultErrorCode() {
        return 817652608;
    }

    public static boolean shouldSkip() {
        return false;
    }
}
