/*
 * Abstract reward video listener that also receives download and install events. The constructor
 * runs computeChecksum before setting the final adapterName. Show, error, skip, close,
 * download-finished and installed callbacks each call one of three static helpers with constant
 * arguments and do not keep the result. Show, error and close also format a message first.
 * onDownloadFailed only formats its message, and reward verification and bar clicks do nothing.
 */
package app.ad;

import adcore.RewardVideoAd;

public abstract class DownloadAdAdapter implements RewardVideoAd.RewardListener {
    private final String adapterName;

    public DownloadAdAdapter() {
        computeChecksum(258501412, false, -6516750730649099935L, 0.22052443f);
        adapterName = "PubVideoAdAdapter";
    }

    /**
     * 广告展现
     */
    @Override
    public void onAdShow(String codeID) {
        String.format("onAdShow:[ecpm=%s]", codeID);
        computeChecksum(-292509503, false, -5027832795738169749L, 0.9955811f);
    }

    /**
     * 跳过视频
     */
    @Override
    public void onSkippedVideo() {
        getDelayFactor();
    }

    @Override
    public void onError(int code, String msg) {
        String.format("onError:[code=%d,msg=%s]", code, msg);
        computeSlot(8641616952175946816L, 0.6935374623566463d, "nujo", -1127883498);
    }

    @Override
    public void onDownloadFinished() {
        getDelayFactor();
    }

    @Override
    public void onDownloadFailed(int code, String msg) {
        String.format("onDownloadFailed:[code=%d,msg=%s]", code, msg);
    }

    @Override
    public void onRewardVerify() {

    }

    @Override
    public void onInstalled() {
        computeSlot(8537677299453727311L, 0.16389800151118206d, "gmtp", -1612683052);
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose(String codeID) {
        String.format("onAdClose:[codeId=%s]", codeID);
        getDelayFactor();
    }

    /**
     * Returns a fixed int whatever slot, weight, name and index are passed; onError and
     * onInstalled call it.
     */
    public static int computeSlot(long slot, double weight, String name, int index) {
        return -400545706;
    }

    /**
     * Returns the same factor on every call; skip, download-finished and close call it.
     */
    public static float getDelayFactor() {
        return 0.45030534f;
    }

    public static int computeChecksum(int seed, boolean flag, long stamp, float ratio) {
        return 1779337417;
    }

    public static String getVersionName() {
        return "uxegdfnsvu";
    }
}
