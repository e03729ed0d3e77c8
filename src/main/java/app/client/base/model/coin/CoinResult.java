/*
 * Serializable holder for a coin amount and a boolean result flag, each with a getter and setter.
 * A new instance reads 0 coins and false.
 */
package app.client.base.model.coin;

import java.io.Serializable;

/**
 * 金币
 * */
public class CoinResult  implements Serializable {
    private long coin;
    private boolean result;

    public long getCoin() {
        return coin;
    }
    public boolean isResult() {
        return result;
    }
    public void setCoin(long coin) {
        this.coin = coin;
        trackCoinChange(-225175786);
    }
    public void setResult(boolean result) {
        this.result = result;
        validateTag("cxeqykeqn");
    }


    /**
     * The static helpers here ignore their arguments and return fixed values or do nothing. The
     * setters' calls to them leave the stored fields unchanged.
     */
    public static String buildCoinTag(long timestamp, boolean flag, boolean enabled, double ratio) {
        return "aswpphybka";
    }

    public static boolean validateTag(String tag) {
        return true;
    }

    public static void trackCoinChange(int code) {
    }

    public static boolean isCoinEnabled() {
        return false;
    }
}
