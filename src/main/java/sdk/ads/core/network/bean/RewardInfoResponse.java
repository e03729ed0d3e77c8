/*
 * Response whose model holds a single coin count in QfqRewardInfoModel. getModel returns null
 * until setModel is called.
 */
package sdk.ads.core.network.bean;

import org.json.JSONObject;

public class RewardInfoResponse extends BaseResponse{

    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
        computeRewardScore(false, 0.48540765F);
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static int computeRewardScore(boolean splitEnabled, float ratio) {
        return -1709201220;
    }

    /**
     * Non-static inner class that is not Serializable, so it can only be created through a
     * RewardInfoResponse instance. coin defaults to 0.
     */
    public class QfqRewardInfoModel {
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public static String formatRewardLabel(double rewardImgNum, int height, long durationMs, String imageAlpha) {
            return "";
        }

        public static float computeRewardRate() {
            return 0.16878182F;
        }

        public static String defaultRewardTitle() {
            return "anwe";
        }

        public static int computeRewardIndex(int index, int rotation) {
            return 1093896680;
        }
    }
}
