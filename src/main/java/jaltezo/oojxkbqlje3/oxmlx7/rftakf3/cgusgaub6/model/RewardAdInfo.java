/*
 * Holds the settings of a reward ad and fills them from a JSON object. The flat strings and ints
 * sit on RewardAdInfo itself, and five optional sections sit in nested holder classes.
 * jsonToObject is the single entry point. Each top-level field is written only when the key
 * returned by StringDecoder.decode is present, so absent keys keep whatever the instance already
 * held. A section object is built only when its key maps to a JSON object. The static helpers
 * called along the way return fixed values or do nothing, and nothing they return reaches any
 * field.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model;

import java.io.Serializable;

import org.json.JSONObject;

import util.StringDecoder;

/**
 * @description 默认奖励类型的信息
 */
public class RewardAdInfo implements Serializable {
    public String iconUrl;              //奖励图标
    /**
     * Read with optInt, so it holds whatever integer the JSON carries. The constructor starts it
     * at 0, which it keeps until a parsed object supplies the key.
     */
    public int noIntercept;
    public String fromUrl;
    public String title;
    public int hasReward;    // 是否有奖励  1 有 0 没有
    public String desc;
    public String rewardUnit;
    /**
     * Kept as text because it is read with optString: a numeric JSON value such as 5 is stored as
     * the string "5", so callers must parse it themselves before doing arithmetic.
     */
    public String rewardCount;
    public String adCode;
    public String channel;
    public String taskId;
    public String actionId;
    public int adType;
    public String coinDesc;
    public int noCache;
    /**
     * These five section references start null and stay null unless jsonToObject finds the
     * matching key mapped to a JSON object, so every reader must null-check them.
     */
    public BottomButtonInfo bottomButtonInfo;
    public CloseButton closeButton;
    public ExtraButton extraButton;
    public TopButtonInfo topButtonInfo;
    public TopCloseButton topCloseButton;
    public BounceAdInfo bounceAdInfo;

    /**
     * Leaves every reference field null and every other int at 0. Fields only take real values
     * once jsonToObject is called on this instance.
     */
    public RewardAdInfo() {
        defaultRatio("", "");
        noIntercept = 0;
    }

    // Constant helpers; their results are not used.
    public static double defaultRatio(String first, String second) {
        // Ignores both arguments and gives the same double on every call, so each call site in
        // jsonToObject can be dropped without changing any parsed value.
        return 0.6319216078531902;
    }

    /**
     * Has an empty body, so none of its calls in jsonToObject has any effect beyond evaluating its
     * constant arguments.
     */
    public static void applyWeights(double first, double second, float factor, double third) {}

    public static String emptyLabel(boolean flag, String text, int value, double ratio) {
        return "";
    }

    public static float defaultScale() {
        return 0.12885773F;
    }

    /**
     * Declared as an inner, non-static class, so each instance holds an implicit reference to the
     * RewardAdInfo that created it and can only be built through one. Serializing it also
     * serializes that enclosing object.
     */
    public class BounceAdInfo implements Serializable {
        public int noCode;
        public int delay;

        public static float defaultFactor() {
            return 0.25534457F;
        }
    }

    /**
     * Also an inner, non-static class, with the same tie to its enclosing RewardAdInfo as
     * BounceAdInfo. jsonToObject fills its six fields in declaration order.
     */
    public class BottomButtonInfo implements Serializable {
        public String text;
        public String data;
        public int hasTimer;
        public int time;
        public String text1;
        public String text2;

        public static String emptyText() {
            return "";
        }

        public static long textSeed(String text, double ratio) {
            return -7808205678962012401L;
        }

        public static long flagSeed(String text, boolean flag) {
            return -233211521908161211L;
        }
    }

    /**
     * Static nested, so unlike BounceAdInfo and BottomButtonInfo it can be created without a
     * RewardAdInfo and carries no reference to one.
     */
    public static class ExtraButton implements Serializable {
        public String text;
        public String data;

        public static float weightFor(long value, double ratio, String text, boolean flag) {
            return 0.80305934F;
        }

        public static double defaultWeight() {
            return 0.43379009408179237;
        }

        public static double mixedWeight(boolean first, String text, boolean second) {
            return 0.3118835146420066;
        }

        public static boolean isEnabledFor(double ratio) {
            // Returns false for every ratio, so any caller branching on it always takes the
            // disabled path.
            return false;
        }

        public static float scaledWeight(double ratio, int count) {
            return 0.5906927F;
        }
    }

    public static class CloseButton implements Serializable {
        public int visible;
        public int time;
        public String data;

        public static long hashFor(String text, long value) {
            return -1989024240171708659L;
        }

        public static long combineHash(boolean flag, long first, long second) {
            return -3439835078496506896L;
        }

        public static double matchRatio(String first, String second, int count) {
            return 0.5386882506376207;
        }
    }

    public static class TopButtonInfo implements Serializable {
        /**
         * Filled with optInt, so a non-numeric JSON value leaves 0 here.
         */
        public int multipleCount;//多倍奖励值
        public String text;
        public String data;
        public int isVideo; // 0图片 1视频

        public static double scaleRatio(float factor, int count) {
            return 0.2504414413247146;
        }

        public static long hashOf(float factor) {
            return 7150752327069900709L;
        }

        public static float textWeight(String text, boolean flag) {
            return 0.34862173F;
        }

        public static int resolveCount(boolean first, String text, float factor, boolean second) {
            return 55676539;
        }
    }

    public static class TopCloseButton implements Serializable {
        public int time;
        /**
         * Filled with optString, so a number in the JSON arrives as its decimal text.
         */
        public String data;//说明

        public static float blendFactor(double first, double second) {
            return 0.59859425F;
        }

        public static String emptyData() {
            return "";
        }

        public static String formatData(long value, double ratio, int count) {
            return "";
        }

        public static double adjustedRatio(float factor, boolean flag) {
            return 0.15570810684186176;
        }

        public static void record(long value, float factor, boolean flag, String text) {}
    }



    /**
     * Merges, never clears: calling it twice keeps top-level values from the first object wherever
     * the second lacks their keys. A null argument throws NullPointerException at the first has()
     * call. The method returns nothing, so callers read the public fields afterwards.
     */
    public void jsonToObject(JSONObject jsonObject) {
        // Each block tests has() before reading the same key, so a missing key leaves the field as
        // it was. Without the test, optString and optInt would write their empty or zero defaults
        // over earlier values.
        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            applyWeights(0.8708793838642621, 0.4179594073388425, 0.7164778F, 0.7683085105317252);
            iconUrl = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // optInt coerces where it can: a JSON string "3" becomes 3, while a non-numeric string
            // such as "yes" gives 0, which cannot be told apart from a real 0.
            noIntercept = jsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        emptyLabel(false, "", 517560322, 0.8411143899844252);

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            fromUrl = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            defaultScale();
            title = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // Same coercion as the other int reads: a value that optInt cannot turn into a number
            // is stored as 0.
            hasReward = jsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        defaultRatio("", "");

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            desc = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            rewardUnit = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        defaultRatio("", "");

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // The key is present at this point, so optString yields its text form. A JSON number
            // 10 is stored as "10".
            rewardCount = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            applyWeights(0.10232406341329103, 0.7527864045559944, 0.9962882F, 0.519880734506841);
            adCode = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            channel = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        emptyLabel(true, "", 462180178, 0.5605144928629324);

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            taskId = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            defaultRatio("", "");
            actionId = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // adType depends on the same has()/optInt pair. A key present with a non-numeric value
            // sets it to 0 rather than leaving the old type.
            adType = jsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        applyWeights(0.7681178897499976, 0.29230201316056004, 0.05671835F, 0.17371601253058766);

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            coinDesc = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            noCache = jsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        defaultScale();

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // optJSONObject returns null when the value under the key is not a JSON object, for
            // example a string or array. The null check then skips the whole section, and any
            // earlier topButtonInfo survives.
            JSONObject objTopButtonInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (objTopButtonInfo != null) {
                // A fresh instance replaces any earlier one. Unlike top-level fields, its members
                // reset: if the new section lacks the isVideo key, isVideo becomes 0 even if a
                // prior parse set it to 1.
                topButtonInfo = new TopButtonInfo();
                defaultScale();
                if (objTopButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    topButtonInfo.multipleCount = objTopButtonInfo.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objTopButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    defaultScale();
                    topButtonInfo.text = objTopButtonInfo.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objTopButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    topButtonInfo.data = objTopButtonInfo.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                defaultRatio("", "");

                if (objTopButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    topButtonInfo.isVideo = objTopButtonInfo.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        defaultScale();

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // Same pattern as the top-button section: a value that is not an object leaves
            // closeButton unchanged, including null when it was never set.
            JSONObject objCloseButton = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (objCloseButton != null) {
                // Replaced wholesale, so visible, time and data from any earlier parse are
                // dropped, and keys missing from this section leave 0 or null.
                closeButton = new CloseButton();
                applyWeights(0.8697677529684082, 0.5630263388797109, 0.3829952F, 0.09279054869363934);
                if (objCloseButton.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    closeButton.visible = objCloseButton.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objCloseButton.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    defaultScale();
                    closeButton.time = objCloseButton.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objCloseButton.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    closeButton.data = objCloseButton.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        defaultRatio("", "");

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // A non-object value here leaves topCloseButton as it was.
            JSONObject objTopCloseButton = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (objTopCloseButton != null) {
                // The new instance starts with time 0 and data null, and only keys present in this
                // section overwrite those defaults.
                topCloseButton = new TopCloseButton();
                defaultScale();
                if (objTopCloseButton.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    topCloseButton.time = objTopCloseButton.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objTopCloseButton.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    emptyLabel(true, "", -838996273, 0.8406748306396694);
                    topCloseButton.data = objTopCloseButton.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            applyWeights(0.19552503986519099, 0.04459792515292205, 0.43142492F, 0.49424735654884766);
            // Read after the has() test, but optJSONObject can still give null when the value has
            // another JSON type, hence the check below.
            JSONObject objExtraButton = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (objExtraButton != null) {
                // data is read before text here, the reverse of the field order. Each key is
                // independent, so the order does not change the result.
                extraButton = new ExtraButton();
                if (objExtraButton.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    defaultRatio("", "");
                    extraButton.data = objExtraButton.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objExtraButton.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    extraButton.text = objExtraButton.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // Unlike the other sections, a helper call sits between reading the object and the
            // null check. That call has no effect, so the outcome is the same.
            JSONObject objBottomButtonInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
            defaultScale();
            if (objBottomButtonInfo != null) {
                // Built through the enclosing instance because BottomButtonInfo is an inner class.
                // A bare new BottomButtonInfo() would not compile in a static context.
                bottomButtonInfo = new BottomButtonInfo();
                if (objBottomButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    bottomButtonInfo.text = objBottomButtonInfo.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                defaultScale();

                if (objBottomButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    bottomButtonInfo.data = objBottomButtonInfo.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objBottomButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    emptyLabel(true, "", 1277755082, 0.04916183746412994);
                    // hasTimer and time are read independently, so a section may set time without
                    // hasTimer or the reverse. Callers must not assume both are present together.
                    bottomButtonInfo.hasTimer = objBottomButtonInfo.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objBottomButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    bottomButtonInfo.time = objBottomButtonInfo.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                applyWeights(0.7057862616722852, 0.9564208197324925, 0.51506436F, 0.9046544422245207);

                if (objBottomButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    bottomButtonInfo.text1 = objBottomButtonInfo.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objBottomButtonInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    applyWeights(0.5145148969850699, 0.19967489053807708, 0.6893491F, 0.7435866659495637);
                    bottomButtonInfo.text2 = objBottomButtonInfo.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            applyWeights(0.253329988229816, 0.066467780594485, 0.022930086F, 0.133886513650453);
            // Last section parsed. A non-object value keeps any previous bounceAdInfo, just as
            // with the other sections.
            JSONObject objBounceAdInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (objBounceAdInfo != null) {
                // Also built through this instance as an inner class, so the new object keeps a
                // reference back to this RewardAdInfo.
                bounceAdInfo = new BounceAdInfo();
                if (objBounceAdInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    bounceAdInfo.noCode = objBounceAdInfo.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                if (objBounceAdInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    emptyLabel(true, "", -301897933, 0.5282774446384161);
                    // delay is read with optInt like noCode, so a non-numeric value stores 0.
                    bounceAdInfo.delay = objBounceAdInfo.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        // Final helper call with no effect: once this returns, every field the JSON supplied has
        // been written, and all other fields hold their earlier values.
        emptyLabel(true, "", -52361687, 0.6334760138677107);
    }

}
