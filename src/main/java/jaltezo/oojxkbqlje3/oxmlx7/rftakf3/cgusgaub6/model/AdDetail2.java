/*
 * Fills an ad description from a JSON object that has up to four optional sections: account info,
 * ad control values, a text line made of a prefix, a number and a unit, and an icon URL. For each
 * section, jsonToObject checks the key with has and fetches the value with optJSONObject. Only
 * then does it create the matching nested holder and copy fields into it one key at a time. A
 * section that is absent or not a JSON object leaves its field untouched, so on a fresh instance
 * that field stays null and callers must check it before use.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model;

import java.io.Serializable;

import org.json.JSONObject;

import util.StringDecoder;

/**
 * Every nested holder also implements Serializable, because Java serialization fails with
 * NotSerializableException if any non-transient field in the tree cannot be serialized.
 */
public class AdDetail2 implements Serializable {
    //账号信息
    public AccountInfo accountInfo;
    //控制信息
    public AdConfig adConfig;
    //文本内容
    public TextInfo textInfo;
    public Icon icon;
    public static class AccountInfo implements Serializable{
        /**
         * Read with optInt, so a present value that is not a number becomes 0 instead of throwing.
         */
        public int visible;
        public String accountDesc;

        public static float accountScale(long first, double ratio, String label, long second) {
            return 0.7985853F;
        }
    }
    public static class AdConfig implements Serializable{
        public int time;
        public String adCode;
        //广告类型
        public int adType;

        public static void skipConfig(double ratio, long stamp, String label) {}

        public static long configSeed(int index, String label) {
            return 4997520638173340290L;
        }
    }
    public static class TextInfo implements Serializable{
        public String preDesc;
        public int number;
        public String unit;
        /**
         * These defaults mean a text section that lacks the prefix or unit key still gives
         * non-null strings, while number stays 0.
         */
        public TextInfo(){
            textSeed();
            this.preDesc = "";
            this.unit = "";
        }

        public static long textSeed() {
            return 9190088273227332209L;
        }

        public static int textCode() {
            return 7598975;
        }

        public static void skipText(int index, long stamp, String label, boolean flag) {}
    }
    public static class Icon implements Serializable{
        public String iconUrl;

        public static String blankIconName(float scale, String label, boolean flag) {
            return "";
        }

        public static boolean falseFlag(float first, float second, float third) {
            return false;
        }

        public static float iconScale(boolean flag, int width, int height) {
            return 0.0042092204F;
        }

        public static double iconRatio(int index, long stamp) {
            return 0.9302299843635394;
        }

        public static long iconSeed() {
            return -3933759936980797709L;
        }
    }
    /**
     * Expects a non-null argument; a null one throws NullPointerException at the first has call.
     * Each section is guarded twice: has confirms the key exists, and the null check catches a
     * value that optJSONObject cannot return as an object, such as a string or a number. Calling
     * this again on the same instance replaces only the sections present in the new JSON, and
     * missing sections keep their earlier holders.
     */
    public void jsonToObject(JSONObject jsonObject){
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            blankLabel(0.39191217376573184, 1527838310, -811300392);
            JSONObject accountInfoObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(null != accountInfoObj){
                // The holder is created as soon as the section is an object, even when it holds
                // none of the expected keys, so an empty section gives visible 0 and accountDesc
                // null.
                this.accountInfo = new AccountInfo();
                if(accountInfoObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    accountInfo.visible = accountInfoObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(accountInfoObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    flagSeed(false);
                    accountInfo.accountDesc = accountInfoObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        blankLabel(0.2347704388278532, -1864054734, 813966540);
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            JSONObject adConfigObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(null != adConfigObj){
                // Same rule: an empty section object yields time 0, adCode null and adType 0.
                this.adConfig = new AdConfig();
                blankLabel(0.4744607717935423, -765352587, 719723677);
                if(adConfigObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    adConfig.time = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(adConfigObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    flagSeed(true);
                    adConfig.adCode = adConfigObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(adConfigObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    adConfig.adType = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        flagSeed(false);
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            JSONObject textInfoObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(null != textInfoObj){
                // The TextInfo constructor supplies the defaults here, so an empty section object
                // gives preDesc "", number 0 and unit "".
                this.textInfo = new TextInfo();
                flagSeed(false);
                if(textInfoObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    textInfo.preDesc = textInfoObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(textInfoObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    flagSeed(true);
                    textInfo.number = textInfoObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(textInfoObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    textInfo.unit = textInfoObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        flagSeed(false);
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            JSONObject iconObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other sections, Icon is created only when the icon object also has its
            // URL key, so icon is either null or carries the value read by optString.
            if(null != iconObj && iconObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                this.icon = new Icon();
                icon.iconUrl = iconObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        blankLabel(0.8239977984926306, -679837083, -653244705);
    }

    public static long flagSeed(boolean flag) {
        return -4148659166414245928L;
    }

    public static String blankLabel(double ratio, int first, int second) {
        return "";
    }
}
