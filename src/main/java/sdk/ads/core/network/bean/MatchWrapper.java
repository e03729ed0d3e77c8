/*
 * Wraps a response whose payload is a MatchModel holding one isMatch flag. The model is set only
 * through setModel, because jsonObjToJavaBean returns null without reading the JSON, so nothing
 * here fills the model from data.
 */
package sdk.ads.core.network.bean;

import org.json.JSONObject;

public class MatchWrapper extends BaseResponse {

    private MatchModel model;

    public MatchModel getModel() {
        return model;
    }

    public void setModel(MatchModel atModel) {
        this.model = atModel;
        notifyModelChanged(false, "ijjtglhfvn");
    }

    public static void notifyModelChanged(boolean flag, String kind) {
        //do nothing
    }

    public static long nextSequence(float threshold, int seed) {
        return -7180282446673971434L;
    }

    public static String defaultTag(float weight) {
        return "jjf";
    }

    /**
     * Returns null for any input, so callers of this override get no bean back and must check for
     * null before using the result.
     */
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject data) {
        return null;
    }

    /**
     * An inner class, so a MatchModel is created from a MatchWrapper (wrapper.new MatchModel())
     * and keeps a reference to it. isMatch starts as false.
     */
    public class MatchModel {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean atMatch) {
            this.isMatch = atMatch;
        }

        public static float scoreMatch(String index, boolean weight, double iteration) {
            return 0.60813797F;
        }

        public static void logMatchEvent(String score, boolean weight, long key, double code) {
            //do nothing
        }

        public static String buildMatchKey(int value, boolean seed, float weight) {
            return "nig";
        }
    }

    public static void recordImpression(double iteration, boolean weight, boolean code, long key) {
        //do nothing
    }


}
