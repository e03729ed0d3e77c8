// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.AdSlot: the request's slot, as built by the app.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private String codeId;
    private int imgWidth;
    private int imgHeight;
    private float expressWidth;
    private float expressHeight;
    private int adCount = 1;
    private int orientation;
    private String userId;
    private String mediaExtra;
    private String rewardName;
    private int rewardAmount;
    private MediationAdSlot mediationAdSlot;

    public String getCodeId() { return codeId; }
    public int getImgAcceptedWidth() { return imgWidth; }
    public int getImgAcceptedHeight() { return imgHeight; }
    public float getExpressViewAcceptedWidth() { return expressWidth; }
    public float getExpressViewAcceptedHeight() { return expressHeight; }
    public int getAdCount() { return adCount; }
    public int getOrientation() { return orientation; }
    public String getUserID() { return userId; }
    public String getMediaExtra() { return mediaExtra; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();
        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setImageAcceptedSize(int w, int h) { slot.imgWidth = w; slot.imgHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressWidth = w; slot.expressHeight = h; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public Builder setMediaExtra(String extra) { slot.mediaExtra = extra; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setAdLoadType(Object type) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }
        public AdSlot build() { return slot; }
    }
}
