// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.init.MediationConfig.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {
    public static class Builder {
        private final MediationConfig config = new MediationConfig();
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) { return this; }
        public Builder setPublisherDid(String did) { return this; }
        public Builder setLocalExtra(java.util.Map<String, Object> extra) { return this; }
        public MediationConfig build() { return config; }
    }
}
