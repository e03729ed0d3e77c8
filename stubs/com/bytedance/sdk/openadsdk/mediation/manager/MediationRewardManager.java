// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationRewardManager extends MediationBaseManager {
    public MediationRewardManager(String slotId) {
        super(slotId);
    }
}
