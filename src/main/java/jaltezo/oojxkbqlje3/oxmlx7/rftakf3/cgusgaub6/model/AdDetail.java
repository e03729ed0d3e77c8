/*
 * Parses one ad's detail from JSON into two text strings, an optional icon URL and an optional ad
 * config with a time, code and type. jsonToObject fills values only when their keys are present,
 * and the key names come from StringDecoder.decode at run time. Fields whose keys are absent keep
 * whatever they held before the call. The nested Icon and AdConfig objects are built fresh from
 * their own sub-objects.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdDetail implements Serializable {

    public String text1;
    public String text2;
    public Icon icon;
    public AdConfig adConfig;

    /**
     * Each has() check guards its opt call, so a missing key leaves the field unchanged rather
     * than overwriting it with the opt default. A null json throws NullPointerException at the
     * first has() call.
     */
    public void jsonToObject(JSONObject json) {
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            stubBoolean(0.32635244100505323d, 5791661898802330320L, "");
            text1 = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            falseCheck(false, -2333989211271274927L, "", 0.7088823f);
            text2 = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            falseCheck(false, -7249363867713933009L, "", 0.9804731f);
            // optJSONObject returns null when the value is not a JSON object, so a present key
            // holding a string or number leaves adConfig as it was.
            JSONObject adJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adJson != null) {
                // A new AdConfig replaces any earlier one, so time, adCode and adType restart at
                // 0, null and 0, and only the keys found in adJson are filled.
                adConfig = new AdConfig();
                if (adJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // optInt coerces numeric strings and falls back to 0, so "5" gives 5 and "abc"
                    // gives 0.
                    adConfig.time = adJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                stubBoolean(0.34473125684135986d, 9092540400764368158L, "");
                if (adJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adConfig.adCode = adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    stubLong(0.7203424372965461d, 0.3427906f, 579454846426249498L, false);
                    adConfig.adType = adJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        stubBoolean(0.31440695908560645d, -1281542822118845025L, "");
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject iconJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The Icon is created only when the sub-object also carries the URL key; an icon
            // object without it leaves any previous icon in place.
            if (iconJson != null && iconJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                icon = new Icon();
                stubString(0.4689186011371541d, -1482889890, -1742219256, 8910016980885908837L);
                icon.iconUrl = iconJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        stubBoolean(0.2949874484209589d, -5256186522561709681L, "");
    }

    public static boolean falseCheck(boolean z, long j, String str, float f) {
        return false;
    }

    public static boolean stubBoolean(double d, long j, String str) {
        return false;
    }

    public static long stubLong(double d, float f, long j, boolean z) {
        return -9077315630862652141L;
    }

    public static String stubString(double d, int i, int i2, long j) {
        return "";
    }

    public static class Icon implements Serializable {
        public String iconUrl;

        public static float stubFloatValue() {
            return 0.42964506f;
        }
    }

    public static class AdConfig implements Serializable {
        public int time;
        public String adCode;
        public int adType;

        public static int stubInt() {
            return -1201723305;
        }

        public static double stubRatio(float f, float f2) {
            return 0.8198689667770636d;
        }

        public static boolean stubFlag() {
            return false;
        }

        public static double stubScore(String str, boolean z, boolean z2, double d) {
            return 0.08900990065704384d;
        }
    }

    public static class TextInfo implements Serializable {
        public String unit;
        public int number;

        public static long stubLongValue(long j) {
            return -717921877658668529L;
        }

        public static String stubTextValue(float f, long j) {
            return "";
        }
    }
}
