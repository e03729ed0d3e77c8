/*
 * Abstract base listener for reward video ad events. The constructor runs initTracking, then sets
 * the final adapterName once. Show, error, skip and close callbacks each call one static helper,
 * and the show, error and close callbacks first format a message with String.format.
 */
package app.ad;

import adcore.RewardVideoAd;

public abstract class AdAdapter implements RewardVideoAd.RewardListener {
    private final String adapterName;

    /**
     * initTracking runs before adapterName is assigned.
     */
    public AdAdapter() {
        initTracking(218651630, -1518836693, 0.33665466f, 0.25055289564025895d);
        adapterName = "PubVideoAdAdapter";
    }

    @Override
    public void onAdVideoBarClick() {
    }

    /**
     * 广告展现
     */
    @Override
    public void onAdShow(String codeID) {
        String.format("onAdShow:[ecpm=%s]", codeID);
        buildPayload(0.47132677f, 0.25249374f, true);
    }

    /**
     * 广告错误
     */
    @Override
    public void onError(int code, String msg) {
        String.format("onError:[code=%d,msg=%s]", code, msg);
        reportError();
    }

    /**
     * 跳过视频
     */
    @Override
    public void onSkippedVideo() {
        buildPayload(0.13303661f, 0.7940282f, true);
    }

    @Override
    public void onAdClose(String codeID) {
        String.format("onAdClose:[codeId=%s]", codeID);
        getTag(50648003, -1000711149, "cof");
    }

    /**
     * Returns the same tag whatever seed, mask and key are passed.
     */
    public static String getTag(int seed, int mask, String key) {
        return "qtmkf";
    }

    public static void reportError() {
    }

    public static int computeCode(long timestamp, int level) {
        return -2014245839;
    }

    /**
     * Returns a fixed string; onAdShow and onSkippedVideo call it with constant coordinates.
     */
    public static String buildPayload(float x, float y, boolean enabled) {
        return "jhjtngyl";
    }

    public static void initTracking(int a, int b, float c, double d) {
    }
}
