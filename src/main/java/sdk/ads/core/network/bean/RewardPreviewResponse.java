/*
 * Response whose model holds a list of UserWallet entries for a reward preview. The model is an
 * inner class tied to its enclosing response and is null until setModel is called.
 */
package sdk.ads.core.network.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardPreviewResponse extends BaseResponse{

    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
        refreshPreview(false, "", false, "");
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static String emptyText() {
        return "";
    }

    public static String refreshPreview(boolean showBadge, String previewText, boolean changed, String lastText) {
        return "";
    }

    public class QfqRewardPreviewModel {
        private List<UserWallet> list;

        /**
         * Starts with an empty ArrayList, so a new model returns an empty list instead of null
         * until setRewardList replaces it.
         */
        public QfqRewardPreviewModel() {
            defaultText();
            list = new ArrayList<>();
        }

        public List<UserWallet> getRewardList() {
            return list;
        }

        /**
         * Replaces the list reference without copying, so this model then shares the caller's
         * list, and passing null makes getRewardList return null.
         */
        public void setRewardList(List<UserWallet> rewardList) {
            this.list = rewardList;
            logRewardEvent(0.3554326008441784, "", -4707710262450589286L, 0.13083225F);
        }

        public static String defaultText() {
            return "";
        }

        public static int sumScore(int value, float weight) {
            return 986322922;
        }

        public static int ratioValue(float weight, boolean enabled, double increment) {
            return -1570674589;
        }

        public static int logRewardEvent(double amount, String source, long durationMs, float multiplier) {
            return 188029952;
        }
    }

}
