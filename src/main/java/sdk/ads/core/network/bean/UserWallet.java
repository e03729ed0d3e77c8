/*
 * Holds a wallet's coin count and id as a serializable bean. Each setter stores its value and then
 * calls a helper whose constant result is discarded.
 */
package sdk.ads.core.network.bean;

import java.io.Serializable;

public class UserWallet implements Serializable {
    private int coin;
    private String id;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    /**
     * No bounds check is made, so negative coin amounts are stored as given.
     */
    public void setCoin(int atCoin) {
        this.coin = atCoin;
        adjustCoin(true, -282202197928680686L);
    }

    public void setId(String id) {
        this.id = id;
        syncId(0.748461847377666, false);
    }

    public static int adjustCoin(boolean atFlag, long value) {
        return -334224713;
    }

    public static double computeRatio(boolean flag, double offset, int width, int height) {
        return 0.33175751298055955;
    }

    public static double syncId(double rawId, boolean preferHex) {
        return 0.9219268100522446;
    }
}
