// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private boolean muted;
    private float volume;
    private boolean bidNotify;
    private String scenarioId;
    private String rewardName;
    private int rewardAmount;
    private final Map<String, Object> extras = new HashMap<>();
    private MediationSplashRequestInfo splashRequestInfo;

    public boolean isMuted() { return muted; }
    public float getVolume() { return volume; }
    public boolean isBidNotify() { return bidNotify; }
    public String getScenarioId() { return scenarioId; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public Map<String, Object> getExtraObject() { return extras; }
    public MediationSplashRequestInfo getMediationSplashRequestInfo() { return splashRequestInfo; }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();
        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }
        public Builder setVolume(float volume) { slot.volume = volume; return this; }
        public Builder setBidNotify(boolean notify) { slot.bidNotify = notify; return this; }
        public Builder setScenarioId(String id) { slot.scenarioId = id; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setExtraObject(String key, Object value) { slot.extras.put(key, value); return this; }
        public Builder setSplashShakeButton(boolean shake) { return this; }
        public Builder setSplashPreLoad(boolean preload) { return this; }
        public Builder setUseSurfaceView(boolean use) { return this; }
        public Builder setShakeViewSize(float w, float h) { return this; }
        public Builder setWxAppId(String id) { return this; }
        public Builder setAllowShowCloseBtn(boolean allow) { return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { slot.splashRequestInfo = info; return this; }
        public MediationAdSlot build() { return slot; }
    }
}
