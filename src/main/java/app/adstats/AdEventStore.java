package app.adstats;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Today's ad events kept on the device (MMKV): impressions counted per ad type. One ad (by its id)
 * counts once.
 */
public final class AdEventStore {
    /**
     * The one shared store; recordImpression is synchronized on it, so all callers share one lock.
     */
    private static final AdEventStore INSTANCE = new AdEventStore();

    private final Set<String> seenImpressions = new HashSet<>();

    private AdEventStore() {
    }

    public static AdEventStore getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static String key(String kind, int type) {
        // The date part follows the device's local time zone, so each new day starts fresh
        // counters.
        return "ad_event_" + today() + "_" + kind + "_" + type;
    }

    public synchronized void recordImpression(String adId, int type, String ecpm, String platform) {
        // A null adId is never deduplicated. Seen ids stay only in memory and are never cleared,
        // so an ad counted once is skipped for the rest of the process, across days.
        if (adId != null && !seenImpressions.add(type + ":" + adId)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        // This read and increment is atomic only because the method holds this object's lock.
        mmkv.encode(key("show", type), mmkv.decodeInt(key("show", type), 0) + 1);
    }

    public void recordClick(String adId, int type, String platform) {
    }
}
