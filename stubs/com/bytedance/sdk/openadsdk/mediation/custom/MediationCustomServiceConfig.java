// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig:
// the custom network's slot as configured in the mediation.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String slotId;
    private final String adnName;
    private final String customAdapterJson;
    private final int biddingType;

    public MediationCustomServiceConfig(String adnName, String slotId, String customAdapterJson, int biddingType) {
        this.adnName = adnName;
        this.slotId = slotId;
        this.customAdapterJson = customAdapterJson;
        this.biddingType = biddingType;
    }

    public String getADNNetworkSlotId() { return slotId; }
    public String getADNNetworkName() { return adnName; }
    public String getCustomAdapterJson() { return customAdapterJson; }
    public int getBiddingType() { return biddingType; }
}
