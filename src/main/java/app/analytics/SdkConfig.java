/*
 * Holds the app's analytics and ad SDK settings and turns them into a cached EasterEggManager
 * parameter object. The nested Builder collects values, and build() copies them into a new
 * SdkConfig through its setters; individual setters can still change fields afterwards. getConfig
 * builds the EasterEggManager on its first call from these fields, plus the channel and device id
 * resolved live from AdHelper and a privacy flag read from preferences. It then returns that same
 * instance until reset or setCachedConfig replaces it. Setters do not clear the cache, so changes
 * made after the first getConfig only reach it after reset.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.reward2.AdHelper;
import sdk.ads.core.network.bean.AdConfig2;
import sdk.ads.core.network.bean.ChannelConfig;
import ads.EasterEggManager;

import vch.qqf.common.utils.QfqPreferencesUtil;

public class SdkConfig {

    private String appKey;
    /**
     * Fallback when AdHelper has no session id; also returned by getAppId.
     */
    private String defaultChannel;
    private boolean reportingEnabled;
    private String installChannel;
    private String versionName;
    private String appName;
    private AdConfig2 adConfig;
    private ChannelConfig statsConfig;

    private String keyPrefix;
    private String encryptedKey;
    private String secondaryKey;
    /**
     * A comma-separated list that isWhitelisted splits, not a single id; the id itself comes from
     * resolveDeviceId.
     */
    private String deviceId;
    private String appChannel;

    private String trackingId;
    /**
     * Returned by resolveDeviceId when AdHelper has no channel code; Builder never sets it, so it
     * stays null until setFallbackId is called.
     */
    private String fallbackId;
    private String secondaryId;
    /**
     * Defaults to true here and in Builder, so it is only false after an explicit
     * setAutoStart(false).
     */
    private boolean autoStart = true;
    private String osVersion;
    /**
     * Built lazily by getConfig; null means the next getConfig builds a new one.
     */
    private EasterEggManager cachedConfig;

    private boolean debugEnabled;
    private boolean debugMode;
    private boolean ready;
    private boolean optOut;
    private boolean privacyAccepted;
    private boolean adEnabled;
    private boolean enabled;
    private boolean trackingAllowed;
    /**
     * Builder has no counterpart for this flag, so it is false until setCustomHost is called.
     */
    private boolean customHost;
    /**
     * Held by reference: setExtras stores the caller's object, and putExtra writes into that same
     * object.
     */
    private JSONObject extras;

    public JSONObject getExtras() {
        return extras;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
        factor();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EasterEggManager getConfig(Context context) {
        if (cachedConfig == null) {

            factor();
            // With no extras, the TD key is the empty string; optString also yields the empty
            // string when the key is absent.
            String appKey3 = getExtras() == null ? "" : getExtras().optString("TD_APP_KEY");

            Map<String, Object> extra = null;
            // The extras map is created only when the stored clickedPrivacyPolicy flag is true,
            // giving {pa=1}; otherwise null goes to setExtras.
            boolean clickedPrivacyPolicy = QfqPreferencesUtil.getBoolean(context, "clickedPrivacyPolicy");
            if (clickedPrivacyPolicy) {
                extra = new HashMap<>();
                extra.put("pa", 1);
            }
            factor();
            // The version name is the literal 6.0.0, not the versionName field. Channel and device
            // id are resolved now, so later AdHelper changes do not reach the cached object until
            // reset.
            cachedConfig = new EasterEggManager.Builder()
                    .setChannel(resolveChannel())
                    .setAppKey(getAppKey())
                    .setDeviceId(resolveDeviceId())
                    .setVersionName("6.0.0")
                    .setPackageName(context.getPackageName())
                    .setAppChannel(getAppChannel())
                    .setReportingEnabled(isReportingEnabled())
                    .setTrackingAllowed(isTrackingAllowed())
                    .setAdConfig(getAdConfig())
                    .setStatsConfig(getStatsConfig())
                    .setExtras(extra)
                    .setMemberIds(CollectionUtils.newHashSet("20002"))
                    .setTdAppKey(appKey3)
                    .build();
            factor();
        }
        // Every later call returns this same instance until reset or setCachedConfig changes it.
        return cachedConfig;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /** Drops the cached SDK parameters, so the next getConfig builds them again. */
    public void reset() {
        setCachedConfig(null);
    }

    /**
     * A prebuilt object makes getConfig return it without building anything; null forces the next
     * getConfig to build again.
     */
    public void setCachedConfig(EasterEggManager cachedConfig) {
        this.cachedConfig = cachedConfig;
        factor();
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAdConfig(AdConfig2 adConfig) {
        this.adConfig = adConfig;
        factor();
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    // True when the resolved device id appears in the comma-separated device id list.
    public boolean isWhitelisted() {
        // The deviceId field holds the list; the id being looked for comes from resolveDeviceId.
        String whitelistChannels = getDeviceId();
        factor();
        if (TextUtils.isEmpty(whitelistChannels)) {
            return false;
        }
        String channel = resolveDeviceId();
        // split does not trim, so the list 0, 22000 yields an entry with a leading space that will
        // not match 22000. Matching is exact. Example: with the Builder default 0,22000,20010 and
        // channel code 20010, contains returns true.
        List<String> list = Arrays.asList(whitelistChannels.split(","));
        factor();
        return list.contains(channel);
    }

    /**
     * Reads the same flag as isEnabled.
     */
    public boolean isAgreed() {
        return enabled;
    }

    public void setReportingEnabled(boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
        factor();
    }

    /**
     * Queries AdHelper on every call; a null or empty session id falls back to defaultChannel,
     * which may itself be null.
     */
    public String resolveChannel() {
        String primaryChannel = AdHelper.getSessionId();
        factor();
        if (TextUtils.isEmpty(primaryChannel)) {
            return defaultChannel;
        }
        return primaryChannel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The app id is the default channel (the manifest's QFQ_APP_ID, set by SdkManager.init).
     */
    public String getAppId() {
        return defaultChannel;
    }

    /** The channel the app reports: the resolved one (session channel, else the default). */
    public String getChannel() {
        return resolveChannel();
    }

    /** Whether the user has accepted the privacy terms. */
    public boolean isPrivacyChecked() {
        return privacyAccepted;
    }

    /** The push and analytics (Umeng) key: the tracking id. */
    public String getDefaultRatio() {
        return trackingId;
    }

    /** Test mode (the test hosts) is the debug-enabled flag. */
    public boolean isTestMode() {
        return debugEnabled;
    }

    /**
     * Whether the app's own fixed hosts are used instead of the shared default ones; set by the
     * Application's configureHost.
     */
    public boolean isCustomHost() {
        return customHost;
    }

    public void setCustomHost(boolean customHost) {
        this.customHost = customHost;
    }

    public String getInstallChannel() {
        return installChannel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        factor();
    }

    public void putExtra(String key, Object value) {
        // Creates extras on demand, so this works even when nothing was set or setExtras(null) was
        // called.
        if (extras == null) {
            extras = new JSONObject();
        }
        // A JSONException, for example from a NaN or infinite number, is printed and the value is
        // dropped without other changes.
        try {
            extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        factor();
    }

    public boolean isOptOut() {
        return optOut;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        factor();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        factor();
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    /**
     * The second argument is stored as secondaryId and read back through getSecondaryId; it does
     * not touch secondaryKey.
     */
    public void setKeys(String encryptedKey, String channelId) {
        this.encryptedKey = encryptedKey;
        this.secondaryId = channelId;
        factor();
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
        factor();
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isReportingEnabled() {
        return reportingEnabled;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    /**
     * A null or empty channel code from AdHelper yields fallbackId, which is null unless
     * setFallbackId was called.
     */
    public String resolveDeviceId() {
        String value = AdHelper.getChannelCode();
        factor();
        return TextUtils.isEmpty(value) ? fallbackId : value;
    }

    public void setStatsConfig(ChannelConfig statsConfig) {
        this.statsConfig = statsConfig;
        factor();
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
        factor();
    }

    public void setInstallChannel(String installChannel) {
        this.installChannel = installChannel;
        factor();
    }

    public void setDefaultChannel(String defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The first argument is stored as privacyAccepted and the second as adEnabled. For example,
     * (true, false) gives isPrivacyAccepted true and isAdEnabled false.
     */
    public void setAdAndPrivacy(boolean enabled, boolean privacyAccepted) {
        this.adEnabled = privacyAccepted;
        factor();
        this.privacyAccepted = enabled;
    }

    public void setFallbackId(String fallbackId) {
        this.fallbackId = fallbackId;
    }

    /**
     * Replaces the whole list that isWhitelisted checks, not the resolved device id.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        factor();
    }

    public boolean isTrackingAllowed() {
        return trackingAllowed;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        factor();
    }

    public void setTrackingAllowed(boolean trackingAllowed) {
        this.trackingAllowed = trackingAllowed;
        factor();
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public void setOptOut(boolean optOut) {
        this.optOut = optOut;
        factor();
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        factor();
    }

    public String getTrackingId() {
        return trackingId;
    }

    public ChannelConfig getStatsConfig() {
        return statsConfig;
    }

    public AdConfig2 getAdConfig() {
        return adConfig;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setKeyPrefixAndAppName(String keyPrefix, String appName) {
        this.keyPrefix = keyPrefix;
        factor();
        this.appName = appName;
    }

    public void setSecondaryKey(String secondaryKey) {
        this.secondaryKey = secondaryKey;
        factor();
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Returns a constant and reads or writes no fields, so the many calls to it from setters leave
     * the stored values unchanged.
     */
    public static float factor() {
        return 0.12453586F;
    }

    /**
     * Chained with-calls each return this. build may be called more than once, and each call gives
     * a separate SdkConfig that still shares the extras, adConfig and statsConfig references.
     */
    public static final class Builder {

        private String appKey;
        private String defaultChannel;
        private boolean reportingEnabled;
        private String installChannel;
        private String versionName;
        private String appName;
        private AdConfig2 adConfig;
        private ChannelConfig statsConfig;

        private String keyPrefix;
        private String primaryKey;
        private String secondaryKey;
        /**
         * The default list that build copies into deviceId; withDeviceId replaces the whole list
         * rather than adding to it.
         */
        private String deviceId = "0,22000,20010";
        private String appChannel;
        private String trackingId;
        private String secondaryId;
        private boolean autoStart = true;
        private boolean debugEnabled;
        private boolean enabled;
        private boolean debugMode;
        private boolean ready;
        private boolean optOut;
        private boolean privacyAccepted;
        private boolean adEnabled;
        private boolean trackingAllowed;
        private JSONObject extras;

        public Builder() {
            label(9083968719456267972L, -1939163164, 0.79898226F);
            scale(0.4487031F, -319866177, 0.6460088511227694);
        }


        public Builder withTrackingId(String trackingId) {
            label(-7733152871296781799L, 1627234931, 0.7275683F);
            this.trackingId = trackingId;
            return this;
        }

        public Builder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            stamp(0.5365213F, "rfwt", 0.11912523394108854);
            return this;
        }

        public Builder withVersionName(String versionName) {
            this.versionName = versionName;
            mark("fwknmsmud");
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            isSet();
            return this;
        }

        public Builder withReportingEnabled(boolean reportingEnabled) {
            this.reportingEnabled = reportingEnabled;
            return this;
        }

        public Builder withAdConfig(AdConfig2 adConfig) {
            this.adConfig = adConfig;
            stamp(0.9165706F, "kuvxbuqc", 0.3526029339537089);
            return this;
        }

        /**
         * Writes the same enabled field as withEnabled, so whichever of the two is called later
         * wins.
         */
        public Builder withAdAndPrivacy(boolean enabled, boolean privacyAccepted) {
            this.privacyAccepted = privacyAccepted;
            this.enabled = enabled;
            return this;
        }

        /**
         * Adds to the current extras object, creating one if none exists; after withExtras(obj),
         * this writes into obj itself. A JSONException is printed and the entry skipped.
         */
        public Builder withExtra(String key, Object value) {
            if (extras == null) {
                extras = new JSONObject();
            }
            try {
                label(-5828792163544181098L, -19807948, 0.62555015F);
                extras.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder withReady(boolean ready) {
            this.ready = ready;
            mark("xpbqcws");
            return this;
        }

        public Builder withDefaultChannel(String defaultChannel) {
            this.defaultChannel = defaultChannel;
            mark("xwwhssnayh");
            return this;
        }

        public Builder withAppChannel(String appChannel) {
            this.appChannel = appChannel;
            stamp(0.88779014F, "spooykjv", 0.4664110337134735);
            return this;
        }

        public Builder withOptOut(boolean optOut) {
            this.optOut = optOut;
            label(4559886636935117420L, 212173245, 0.8391718F);
            return this;
        }

        public Builder withStatsConfig(ChannelConfig sdkConfig) {
            this.statsConfig = sdkConfig;
            label(-6475790571062029953L, 108266300, 0.048084974F);
            return this;
        }

        public Builder withAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Builder withKeyPrefixAndAppName(String keyPrefix, String appName) {
            this.keyPrefix = keyPrefix;
            scale(0.93212825F, 879516586, 0.4639218825172666);
            this.appName = appName;
            return this;
        }

        public Builder withDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            scale(0.65023315F, 1274165060, 0.5874596966970667);
            return this;
        }

        public Builder withTrackingAllowed(boolean trackingAllowed) {
            this.trackingAllowed = trackingAllowed;
            return this;
        }

        public Builder withDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder withAdEnabled(boolean enabled) {
            this.adEnabled = enabled;
            label(1775781843677063402L, -1667558031, 0.45683336F);
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            scale(0.50292754F, 783303295, 0.6433164188626878);
            return this;
        }

        public Builder withInstallChannel(String installChannel) {
            this.installChannel = installChannel;
            mark("wsbejx");
            return this;
        }

        /**
         * primaryKey becomes the config's encryptedKey in build.
         */
        public Builder withKeys(String primaryKey, String secondaryId) {
            this.primaryKey = primaryKey;
            scale(0.49572122F, -92558644, 0.311686981463564);
            this.secondaryId = secondaryId;
            return this;
        }

        public Builder withSecondaryKey(String secondaryKey) {
            this.secondaryKey = secondaryKey;
            scale(0.499035F, -1954949741, 0.6125167185131954);
            return this;
        }

        /**
         * Replaces the whole object and discards any entries added earlier by withExtra.
         */
        public Builder withExtras(JSONObject extras) {
            this.extras = extras;
            isSet();
            return this;
        }

        public SdkConfig build() {
            SdkConfig config = new SdkConfig();
            scale(0.5955767F, 1901098450, 0.04816024762701454);
            config.setAppKey(appKey);
            config.setDefaultChannel(defaultChannel);
            config.setAppChannel(appChannel);
            config.setReportingEnabled(reportingEnabled);
            scale(0.28258717F, 1752980665, 0.27557875389666653);
            config.setInstallChannel(installChannel);
            config.setVersionName(versionName);
            // This stores the builder's enabled value as privacyAccepted and its privacyAccepted
            // value as adEnabled. For example, withAdAndPrivacy(true, false) yields
            // isPrivacyAccepted true and isAdEnabled false.
            config.setAdAndPrivacy(enabled, privacyAccepted);
            // The config's enabled flag, read by isEnabled and isAgreed, comes from withAdEnabled,
            // not withEnabled.
            config.setEnabled(adEnabled);
            mark("biay");
            config.setAutoStart(autoStart);
            config.setTrackingAllowed(trackingAllowed);
            config.setTrackingId(trackingId);
            config.setKeys(primaryKey, secondaryId);
            config.setKeyPrefixAndAppName(keyPrefix, appName);
            mark("gsatjrxo");
            // The device list is copied as it stands. fallbackId, osVersion and customHost have no
            // builder counterpart and keep their defaults.
            config.setDeviceId(deviceId);
            config.setDebugEnabled(debugEnabled);
            config.setSecondaryKey(secondaryKey);
            config.setReady(ready);
            isSet();
            config.setDebugMode(debugMode);
            // The reference is shared, so later withExtra calls on this builder also change this
            // config's extras.
            config.setExtras(extras);
            config.setAdConfig(adConfig);
            config.setStatsConfig(statsConfig);
            mark("qctegbbsec");
            config.setOptOut(optOut);
            // cachedConfig is still null, so the first getConfig builds it from the values copied
            // here.
            return config;
        }

        /**
         * label, scale, isSet, stamp and mark return fixed values or nothing and touch no builder
         * state. Their calls in the constructor and with-methods do not affect what build copies.
         */
        public static String label(long l, int i, float f) {
            return "xorwgie";
        }

        public static double scale(float f, int i, double d) {
            return 0.4543934830323494;
        }

        public static boolean isSet() {
            return false;
        }

        public static long stamp(float f, String s, double d) {
            return 8445696134215074585L;
        }

        public static void mark(String s) {
        }
    }
}
