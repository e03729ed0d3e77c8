/*
 * Forwards ad interaction events to an AdShowListener fixed at construction, and accepts a null
 * listener. Show, click and error each check the reference before calling through, so a null
 * listener simply drops the event. The static helpers it calls return constants or do nothing, so
 * they never change what is forwarded.
 */
package app.ad.feed;

import adcore.AdCallbacks;

/**
 * 功能概述
 * 将广告回调转发给 AdShowListener（可为空）。
 *
 * */
public class DelegatingAdListener implements AdCallbacks.AdInteractionListener {
    /**
     * May be null; every override checks it before forwarding.
     */
    private final AdShowListener adListener;


    public DelegatingAdListener(AdShowListener adListener) {
        this.adListener = adListener;
        reportEvent(-948502830, 1245383572, 0.65163064f);
    }

    public static void reportEvent(int scene, int type, float ratio) {

    }

    @Override
    public void onAdClicked() {
        if (adListener != null) {
            reportEvent(1331189319, 1457269061, 0.19621712f);
            adListener.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        if (adListener != null) {
            adListener.onAdShow();
        }
        float p = getShowRatio();
    }

    public static float getShowRatio() {
        return 0.76552755f;
    }

    @Override
    public void onError(int code, String msg) {
        if (adListener != null) {
            adListener.onError(code, msg);
        }
        // Sits outside the null check, so it runs even when no listener was given.
        notifyErrorHandled();
    }

    public static double calcWeight(double base, boolean flag, double bonus, String tag) {
        return 0.4670588308322303;
    }

    public static double getRatio(int n, int m) {

        return 0.5816724256191953;
    }

    public static void notifyErrorHandled() {
    }
}
