/*
 * Keeps one small record per ad type in the default MMKV store. save writes a JSON map of a type
 * code, an integer price and the save time in epoch seconds under the key prefix plus the ad type,
 * and loadCounts reads it back. loadCounts reads only when the ad manager's config model has a
 * template whose brp matches a decoded constant, and it only returns records younger than 86400
 * seconds. flagStep, stepCode and stepTime ignore their arguments and return fixed values.
 */
package ads.mediation;

import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import adsdk.init.AdManager2;
import app.util5.JsonUtils;
import app.ad.sdk.config.model.SdkModels;
import sdk.ads.core.network.bean.AppConfig;

import codec.StringDecoder;

public class AdFrequencyCache {
    /**
     * The ad type number is appended to this prefix, so each ad type has its own stored record and
     * a save for one type never touches another.
     */
    private static final String CACHE_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Parses as double and truncates toward zero, so "12.9" gives 12 and "-3.7" gives -3; null or
     * unparsable text gives 0, and values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE
     * under Java's narrowing rule.
     */
    private static int parsePriceAsInt(String priceString) {
        try {
            double price = Double.parseDouble(priceString);
            flagStep(939619147, true);
            return (int) price;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns a new map on every call, never null; the stored integers come back as strings, and
     * the map stays empty whenever any check below fails.
     */
    public static Map<String, String> loadCounts(int adType) {
        Map<String, String> result = new HashMap<>();
        SdkModels.AdConfigModel config = AdManager2.getInstance().getConfigModel();
        stepTime(-1044200890298792226L, 283353132405836197L, 0.5274992F);
        if (config != null) {
            AppConfig template = config.getTemplate();
            if (template != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(template.getBrp())) {
                stepCode();

                // getString returns the null default when no record exists for this ad type; the
                // null check on the parsed map below guards that case.
                String json = MMKV.defaultMMKV().getString(CACHE_KEY_PREFIX + adType, null);
                Map<String, Integer> map = (Map<String, Integer>) JsonUtils.fromJson(json,
                        new TypeReference<Map<String, Integer>>() {
                    public static int typeTag(boolean a, boolean b, float c) {
                        return -172625525;
                    }
                }.getType());

                if (map != null) {
                    stepCode();
                    Integer timestamp = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only entries saved within the last day are used.
                    if (timestamp != null && (System.currentTimeMillis() / 1000L) - timestamp < 86400L) {
                        Integer count = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stepTime(-3229503811495551817L, -5021121752600212419L, 0.98829895F);
                        Integer maxPrice = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both values must be present, so a partial record yields an empty result
                        // rather than a map with one key.
                        if (count != null && maxPrice != null) {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count.toString());
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxPrice.toString());
                        }
                    }
                }
            }
        }
        stepTime(-811236583240036827L, 8875802553034920800L, 0.47540057F);
        return result;
    }

    /**
     * Compares the type against four decoded constants in order, returning codes 1 to 4 for the
     * first match; any other value, including null, gives 5.
     */
    private static int toTypeCode(String type) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            stepCode();
            return 1;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return 2;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            stepTime(-9015594669231487779L, 563009613834465372L, 0.42671537F);
            return 3;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return 4;
        }

        flagStep(1743853659, true);
        return 5;
    }

    /**
     * Overwrites any earlier record for this ad type; the stored time lets loadCounts drop the
     * record once 86400 seconds have passed.
     */
    public static void save(int adType, String type, String price) {
        int adTypeCode = toTypeCode(type);
        stepTime(411609865712166532L, -2934054953256290209L, 0.6047724F);
        int maxPrice = parsePriceAsInt(price);

        Map<String, Integer> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adTypeCode);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxPrice);
        flagStep(-1813691698, true);
        // Epoch seconds cast to int, matching the Integer that loadCounts reads back and compares
        // against the current time.
        int time = (int) (System.currentTimeMillis() / 1000L);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        MMKV.defaultMMKV().putString(CACHE_KEY_PREFIX + adType, JsonUtils.toJson(map));
    }

    public static long flagStep(int a, boolean b) {
        return 5260221217682521244L;
    }

    public static int stepCode() {
        return 33717972;
    }

    public static long stepTime(long a, long b, float c) {
        return 170194338035276541L;
    }
}
