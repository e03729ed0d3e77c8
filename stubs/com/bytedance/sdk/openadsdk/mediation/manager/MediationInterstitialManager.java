// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationInterstitialManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationInterstitialManager extends MediationBaseManager {
    public MediationInterstitialManager(String slotId) {
        super(slotId);
    }
}
