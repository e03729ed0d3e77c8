/*
 * Carries a coin-change result as a BaseResponse whose model wraps one int coin amount. This class
 * has a getter for model but no setter, so nothing here assigns it, and getModel returns null
 * until it is filled some other way. The model type is a non-static inner class, so building one
 * needs an enclosing CoinChangeInfo instance.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.giamw4;

import java.io.Serializable;

import org.json.JSONObject;

import sdk.ads.core.network.bean.BaseResponse;

public class CoinChangeInfo extends BaseResponse {
    private QfqCoinChangeModel model;

    public QfqCoinChangeModel getModel() {
        return this.model;
    }

    // Filler helpers: return constants or do nothing, the results are never used.
    public static boolean stubMatch(String text, float floatValue) {
        return false;
    }

    public static void stubDiscard(float floatValue, double doubleValue, String text, boolean flag) {}

    public static float stubLevel() {
        return 0.42425126F;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    /**
     * Non-static inner class, created as info.new QfqCoinChangeModel(); serializing it also writes
     * its enclosing CoinChangeInfo.
     */
    public class QfqCoinChangeModel implements Serializable {
        private int coin;

        /**
         * Reads 0 until setCoin runs; setCoin accepts any int, negative values included, with no
         * check.
         */
        public int getCoin() {
            return this.coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
            stubRate(2031225842, -391943198, 1284084140);
        }

        // Filler helpers: return constants, the results are never used.
        public static int stubOffset() {
            return -637455257;
        }

        public static boolean stubAllow(String text) {
            return true;
        }

        public static int stubSize(boolean flag) {
            return 664243732;
        }

        public static float stubRate(int intValue, int otherInt, int thirdInt) {
            return 0.9750454F;
        }

        public static long stubTime() {
            return 1817974466633292621L;
        }
    }
}
