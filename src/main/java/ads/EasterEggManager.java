package ads;

import java.util.Map;
import java.util.Set;

import sdk.ads.core.network.bean.AdConfig2;
import sdk.ads.core.network.bean.ChannelConfig;

/**
 * The params the app starts the ad SDK with (built by the app's SdkConfig): its ids, channel and
 * app key, the splash media config, the statistics config and the user's consent.
 */
public class EasterEggManager {
    private String channel;
    private String appKey;
    private String deviceId;
    private String versionName;
    private String packageName;
    private String appChannel;
    /**
     * False unless the builder turns reporting on.
     */
    private boolean reportingEnabled;
    /**
     * Consent defaults to allowed; isPermitted is false only when the builder sets it so.
     */
    private boolean trackingAllowed = true;
    private AdConfig2 adConfig;
    private ChannelConfig statsConfig;
    /**
     * The builder stores this map and the getter returns the same one, so the caller's later
     * changes show through.
     */
    private Map<String, Object> extras;
    private Set<String> memberIds;
    private String tdAppKey;
    private String sdkAppId;
    private String platformAppId;

    public String getChannel() { return channel; }
    public String getAppKey() { return appKey; }
    public String getDeviceId() { return deviceId; }
    public String getVersionName() { return versionName; }
    public String getPackageName() { return packageName; }
    public String getAppChannel() { return appChannel; }
    public boolean isReportingEnabled() { return reportingEnabled; }
    /** The user allowed ads (tracking consent). */
    public boolean isPermitted() { return trackingAllowed; }
    public AdConfig2 getAdConfig() { return adConfig; }
    public ChannelConfig getChannelConfig() { return statsConfig; }
    public Map<String, Object> getExtras() { return extras; }
    public String getSdkAppId() { return sdkAppId; }
    public String getPlatformAppId() { return platformAppId; }
    /**
     * Null when no ad config was set.
     */
    public String getMediaId() { return adConfig == null ? null : adConfig.getMediaId(); }

    public static class Builder {
        /**
         * build returns this one instance. Setters called after build still change the built
         * params, and every build returns the same object.
         */
        private final EasterEggManager params = new EasterEggManager();

        public Builder setChannel(String v) { params.channel = v; return this; }
        public Builder setAppKey(String v) { params.appKey = v; return this; }
        public Builder setDeviceId(String v) { params.deviceId = v; return this; }
        public Builder setVersionName(String v) { params.versionName = v; return this; }
        public Builder setPackageName(String v) { params.packageName = v; return this; }
        public Builder setAppChannel(String v) { params.appChannel = v; return this; }
        public Builder setReportingEnabled(boolean v) { params.reportingEnabled = v; return this; }
        public Builder setTrackingAllowed(boolean v) { params.trackingAllowed = v; return this; }
        public Builder setAdConfig(AdConfig2 v) { params.adConfig = v; return this; }
        public Builder setStatsConfig(ChannelConfig v) { params.statsConfig = v; return this; }
        public Builder setExtras(Map<String, Object> v) { params.extras = v; return this; }
        public Builder setMemberIds(Set<String> v) { params.memberIds = v; return this; }
        public Builder setTdAppKey(String v) { params.tdAppKey = v; return this; }
        public EasterEggManager build() { return params; }
    }
}
