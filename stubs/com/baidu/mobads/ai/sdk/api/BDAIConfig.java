// Stand-in for the Baidu AI-paint SDK com.baidu.mobads.ai.sdk.api.BDAIConfig: the app's ids, which nothing reads here.
package com.baidu.mobads.ai.sdk.api;

import android.content.Context;

public class BDAIConfig {
    /**
     * Does nothing here, unlike the SDK's init.
     */
    public void init(Context context) {
    }

    public static class Builder {
        private final BDAIConfig config = new BDAIConfig();
        public Builder setAppSid(String v) { return this; }
        public Builder setUserAccountId(String v) { return this; }
        public Builder setInterstitialApId(String v) { return this; }
        public BDAIConfig build() { return config; }
    }
}
