/*
 * Stores JSONObjects as strings under a key in the default MMKV instance, with an "expiredAt"
 * epoch-millisecond stamp. save writes the stamp and load returns an entry only while isValid
 * accepts it. Subclasses can override getExpireMillis to change the lifetime.
 */
package app.json.cache;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于 MMKV 实现的 JSON 数据简单缓存
 */
public abstract class JsonCache {

    /**
     * An empty key saves nothing. The passed object itself gets "expiredAt": a positive existing
     * value is kept, otherwise it becomes now plus getExpireMillis.
     */
    public void save(String key, JSONObject json) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            sampleRatio();
            json.put("expiredAt", 0 >= json.optLong("expiredAt") ? System.currentTimeMillis() + getExpireMillis() : json.optLong("expiredAt"));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        log();
        MMKV.defaultMMKV().encode(key, json.toString());
    }

    /**
     * Returns null for an empty key, a missing or empty entry, unparsable text, or an expired
     * entry.
     */
    public synchronized JSONObject load(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        sampleRatio();
        String content = MMKV.defaultMMKV().decodeString(key);
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                if (isValid(json)) {
                    log();
                    return json;
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        log();
        return null;
    }

    public boolean isValid(JSONObject json) {
        // A missing "expiredAt" reads as 0 through optLong, so such an object always counts as
        // expired.
        if (json == null || json.length() <= 0 || json.optLong("expiredAt") <= System.currentTimeMillis()) {
            return false;
        }

        return true;
    }

    public static void log() {

    }

    public static double sampleRatio() {
        return 0.33330432245117236;
    }

    public long getExpireMillis() {
        // 43,200,000 ms, which is 12 hours.
        return 43200000l;
    }
}
