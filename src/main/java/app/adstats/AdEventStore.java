package app.adstats;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Today's ad events kept on the device (MMKV): impressions and clicks counted per ad type, the
 * impression price summed per type, and the platform last shown. One ad (by its id) counts once
 * per event kind.
 */
public final class AdEventStore {
    private static final AdEventStore INSTANCE = new AdEventStore();

    private final Set<String> seenImpressions = new HashSet<>();
    private final Set<String> seenClicks = new HashSet<>();
    private Application application;

    private AdEventStore() {
    }

    public static AdEventStore getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static String key(String kind, int type) {
        return "ad_event_" + today() + "_" + kind + "_" + type;
    }

    public synchronized void recordImpression(String adId, int type, String ecpm, String platform) {
        if (adId != null && !seenImpressions.add(type + ":" + adId)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(key("show", type), mmkv.decodeInt(key("show", type), 0) + 1);
        double price = parse(ecpm);
        if (price > 0) {
            mmkv.encode(key("ecpm", type), mmkv.decodeDouble(key("ecpm", type), 0d) + price);
        }
        onPlatformShown(platform, type);
    }

    public synchronized void recordClick(String adId, int type, String platform) {
        if (adId != null && !seenClicks.add(type + ":" + adId)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(key("click", type), mmkv.decodeInt(key("click", type), 0) + 1);
    }

    public void onPlatformShown(String platform, int type) {
        if (platform != null && !platform.isEmpty()) {
            MMKV.defaultMMKV().encode("ad_event_platform_" + type, platform);
        }
    }

    public int getImpressions(int type) {
        return MMKV.defaultMMKV().decodeInt(key("show", type), 0);
    }

    private static double parse(String ecpm) {
        try {
            return ecpm == null ? 0 : Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
