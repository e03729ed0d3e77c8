// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTAdConfig.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();
        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder customController(TTCustomController controller) { return this; }
        /**
         * Every value is dropped; the SDK's builder keeps them.
         */
        public Builder setMediationConfig(MediationConfig mediationConfig) { return this; }
        public TTAdConfig build() { return config; }
    }
}
