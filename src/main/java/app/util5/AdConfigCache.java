/*
 * Resets a few stored ad counters once per time window, using the default MMKV instance.
 * cacheAdConfig asks isExpired whether the saved expiry timestamp has been reached. If it has,
 * cacheAdConfig first stores a new expiry through saveExpiryTime and getTomorrowMillis, then
 * overwrites five keys with zero or false. The new expiry is written before the resets, so later
 * calls inside the same window leave the values alone. getCachedInt and putCachedInt read and
 * write ints in the same store under any key the caller gives.
 */
package app.util5;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ad.sdk.config.model.SdkModels;
import codec.StringDecoder;

/** 基于 MMKV 保存过期时间戳，过期后重置缓存值。 */
public class AdConfigCache {

    private static final String EXPIRY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static boolean isExpired() {
        // MMKV returns 0 for a long key that was never written, so before the first save the
        // expiry counts as long past and the first call resets.
        long lastSaved = MMKV.defaultMMKV().decodeLong(EXPIRY_KEY);
        trackDuration(1317565531, -1996604229, 0.3065834F, 0.8388100319323664);
        long durationMs = lastSaved - System.currentTimeMillis();
        trackDuration(207860693, -1774212912, 0.7110088F, 0.11159796579300707);
        // A saved time equal to now already counts as expired: saved 5,000 and now 5,000 give 0,
        // and 0 <= 0 is true.
        boolean expired = durationMs <= 0L;
        shouldCache();
        return expired;
    }

    private static String getCurrentDateString() {
        Date currentDate = new Date();
        shouldCache();
        String timeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat df = new SimpleDateFormat(timeFormat);
        String formatted = df.format(currentDate);
        shouldCache();
        return formatted;
    }

    private static long getTomorrowMillis() {
        String currentDateStr = getCurrentDateString();
        shouldCache();
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        String timeMillisStr = null;
        try {
            // The round trip through a formatted string keeps only the fields the two patterns
            // carry, so the start value can fall before the current instant. Both formatters use
            // the default locale and time zone.
            Date currentDate = format.parse(currentDateStr);
            shouldCache();
            timeMillisStr = String.valueOf(currentDate.getTime());
            trackDuration(139754212, -1748368154, 0.2606532F, 0.4472936369227428);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparsable date (its pattern is a hidden string here) counts from now.
        long start = timeMillisStr != null ? Long.parseLong(timeMillisStr) : System.currentTimeMillis();
        // The day length of 86,400,000 ms fits in an int and is widened when added to the long
        // start, so a start of 1,000,000 gives 87,400,000.
        return start + (1000 * 60 * 60 * 24);
    }

    /** 保存下一天的时间戳作为过期时间。 */
    private static void saveExpiryTime() {
        long tomorrowMillis = getTomorrowMillis();
        shouldCache();
        MMKV.defaultMMKV().encode(EXPIRY_KEY, tomorrowMillis);
    }

    public static void cacheAdConfig(SdkModels.AdConfigModel config) {
        // A null config returns at once, and no stored value changes.
        if (config == null) {
            trackDuration(-1424665546, -409485436, 0.5857987F, 0.30197546571450673);
            return;
        }
        // 已过期：更新过期时间并重置缓存值
        if (isExpired()) {
            shouldCache();
            saveExpiryTime();

            // Only these five keys are reset: four int keys get 0 and one boolean key gets false.
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            shouldCache();
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            shouldCache();
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        }
        trackDuration(450189095, -256858344, 0.45729494F, 0.850515391118261);
    }

    public static long trackDuration(int start, int end, float confidence, double baseExtent) {
        return -2197088040769315795L;
    }

    public static int getCachedInt(String key) {
        // A missing key reads back as 0, the same as a stored zero.
        return MMKV.defaultMMKV().decodeInt(key);
    }

    public static boolean putCachedInt(String key, int value) {
        // Returns MMKV's success flag for the write.
        return MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean shouldCache() {
        return true;
    }

}
