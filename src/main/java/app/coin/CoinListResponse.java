/*
 * Response holding the current day, a reward-ad flag read from the "rtanoad" key, and the list of
 * coin quota entries.
 */
package app.coin;

import java.util.List;

import json.SerialName;

public class CoinListResponse {

    /**
     * 当前天数
     */
    @SerialName("currentDay")
    public int currentDay;

    @SerialName("rtanoad")
    public boolean rewardAdFlag;

    /**
     * 具体额度数值
     */
    @SerialName("list")
    public List<CoinInfo> coinList;


    /**
     * These static helpers return fixed values whatever arguments they get.
     */
    public static float scaleRatio(int value, float ratio, boolean flag) {
        return 0.71765643f;
    }

    public static void reset() { }

    public static int computeSeed(long seed, int index) { return -332449243; }

    public static String getDefaultTag() { return "buoq"; }
}
