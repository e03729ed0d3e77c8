// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig:
// the custom network's slot as configured in the mediation.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String slotId;

    public MediationCustomServiceConfig(String adnName, String slotId, String customAdapterJson, int biddingType) {
        this.slotId = slotId;
    }

    public String getADNNetworkSlotId() { return slotId; }
}
