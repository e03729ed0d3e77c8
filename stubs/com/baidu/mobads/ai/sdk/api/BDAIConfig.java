// Stand-in for the Baidu AI-paint SDK com.baidu.mobads.ai.sdk.api.BDAIConfig: the app's ids, kept for the screen.
package com.baidu.mobads.ai.sdk.api;

import android.content.Context;

public class BDAIConfig {
    private static BDAIConfig current;

    private String appSid;
    private String userAccountId;
    private String interstitialApId;

    public String getAppSid() { return appSid; }
    public String getUserAccountId() { return userAccountId; }
    public String getInterstitialApId() { return interstitialApId; }

    public static BDAIConfig getCurrent() { return current; }

    public void init(Context context) {
        current = this;
    }

    public static class Builder {
        private final BDAIConfig config = new BDAIConfig();
        public Builder setAppSid(String v) { config.appSid = v; return this; }
        public Builder setUserAccountId(String v) { config.userAccountId = v; return this; }
        public Builder setInterstitialApId(String v) { config.interstitialApId = v; return this; }
        public BDAIConfig build() { return config; }
    }
}
