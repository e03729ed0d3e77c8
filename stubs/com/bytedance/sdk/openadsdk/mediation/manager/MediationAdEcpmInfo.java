// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo: what the
// mediation knows of the ad shown (network, slot, price).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    public String getSdkName() { return sdkName; }
    public String getCustomSdkName() { return sdkName; }
    public String getSlotId() { return slotId; }
    public String getEcpm() { return ecpm; }
    public int getReqBiddingType() { return 0; }
    public String getRequestId() { return ""; }
}
