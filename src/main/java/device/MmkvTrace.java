package device;

import android.app.Activity;

import com.tencent.mmkv.MMKV;

import app.device2.AdCache;

/**
 * Preloads the newcomer-reward feed ad while the newcomer reward is still to come: the home sets
 * "need_cache_newcommer_feed" to false once the reward is given.
 */
public final class MmkvTrace {

    private MmkvTrace() {
    }

    public static void cacheFeed(Activity activity, String feedKey) {
        // Defaults to true, so before the home ever writes the key, the feed is cached.
        if (MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
            AdCache.cacheFeed(activity, feedKey);
        }
    }
}
