// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.init.MediationConfig.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    private JSONObject localConfig;
    private MediationConfigUserInfoForSegment userInfo;
    private String publisherDid;
    private java.util.Map<String, Object> localExtra;

    public JSONObject getCustomLocalConfig() { return localConfig; }
    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() { return userInfo; }
    public String getPublisherDid() { return publisherDid; }
    public java.util.Map<String, Object> getLocalExtra() { return localExtra; }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();
        public Builder setCustomLocalConfig(JSONObject json) { config.localConfig = json; return this; }
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) { config.userInfo = info; return this; }
        public Builder setPublisherDid(String did) { config.publisherDid = did; return this; }
        public Builder setOpenAdnTest(boolean test) { return this; }
        public Builder setHttps(boolean https) { return this; }
        public Builder setWxAppId(String id) { return this; }
        public Builder setWxInstalled(boolean installed) { return this; }
        public Builder setSupportH265(boolean support) { return this; }
        public Builder setSupportSplashZoomout(boolean support) { return this; }
        public Builder setLocalExtra(java.util.Map<String, Object> extra) { config.localExtra = extra; return this; }
        public MediationConfig build() { return config; }
    }
}
