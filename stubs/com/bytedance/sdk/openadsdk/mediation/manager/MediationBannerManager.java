// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationBannerManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBannerManager extends MediationBaseManager {
    public MediationBannerManager(String slotId) {
        super(slotId);
    }
}
