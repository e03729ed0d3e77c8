/*
 * Fills a splash ad description from JSON: a title, three text lines, an ad code, and two optional
 * nested sections for a top button and a close button. jsonToObject reads each flat string only
 * when its key is present. It then builds each button holder only when that section is a JSON
 * object, copying its fields key by key. Missing keys leave fields at their prior values, which
 * are null or 0 on a fresh instance.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model;

import java.io.Serializable;

import org.json.JSONObject;

import util.StringDecoder;

public class SplashAdInfo implements Serializable {
    public String title;
    public String text1;
    public String text2;
    public String text3;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public String adCode;
    public static class TopButtonInfo implements Serializable{
        public String data;
        public String text;
        public int able;
        public int isVideo;

        public static String blankText(double ratio, float scale, boolean enabled, int index) {
            return "";
        }
    }
    public static class CloseButton implements Serializable{
        public int visible;
        public int time;
        public String data;

        public static float scaleValue(boolean shown, float scale) {
            return 0.6296272F;
        }

        public static long seedValue(int start, float factor, int end, long base) {
            return -2690678723910210630L;
        }

        public static void discard(String first, int count, String second, long stamp) {}
    }
    /**
     * jsonToObject never assigns this field, so it holds only what other code sets directly.
     */
    public String fromUrl;

    /**
     * A null jsonObject throws NullPointerException at the first has call. Because has comes
     * before optString, an absent key leaves the string field as it was instead of setting it to
     * the empty string that optString returns for a missing key. Parsing again into the same
     * instance therefore merges with older values rather than resetting them.
     */
    public void jsonToObject(JSONObject jsonObject){
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            markStep(0.66018164F, -1735490944);
            title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            markStep(0.054401696F, -270315589);
            text1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            markStep(0.1276052F, 935688392);
            text2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            markStep(0.3318867F, 1125636684);
            text3 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            markStep(0.38336033F, -522644232);
            adCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            markStep(0.99162734F, -1443480361);
            JSONObject tbJsonObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject gives null when the value is not an object, so a button section given
            // as a string or array is skipped and topButtonInfo keeps its previous value.
            if(null!=tbJsonObj){
                topButtonInfo = new TopButtonInfo();
                markStep(0.55304843F, 164145638);
                if(tbJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    topButtonInfo.data = tbJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(tbJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    topButtonInfo.text = tbJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                markStep(0.14171964F, 330586221);
                if(tbJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    // able and isVideo are read with optInt, so a value that is not a number
                    // becomes 0, and both stay 0 when their keys are absent from a present
                    // section.
                    topButtonInfo.able = tbJsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(tbJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    markStep(0.14136809F, 901636663);
                    topButtonInfo.isVideo = tbJsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        markStep(0.081844926F, -1165719188);
        if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            JSONObject cbJsonObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(null != cbJsonObj){
                // A present but empty close-button object still produces a CloseButton with
                // visible 0, time 0 and data null. A non-null closeButton therefore does not by
                // itself mean the JSON held any of its fields.
                closeButton = new CloseButton();
                markStep(0.036489785F, -987679738);
                if(cbJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    closeButton.visible = cbJsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(cbJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    markStep(0.08482242F, -616873975);
                    closeButton.time = cbJsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if(cbJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    closeButton.data = cbJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public static void markStep(float weight, int step) {}
}
