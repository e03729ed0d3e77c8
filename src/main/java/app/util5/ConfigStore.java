package app.util5;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/** Small numbers of the ad config kept on the device (MMKV). */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static void put(Context context, String key, int value) {
        // The context is not used; values go to MMKV's default instance, which must already be
        // initialised.
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int get(Context context, String key, int defaultValue) {
        // Returns defaultValue when the key was never written.
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }
}
