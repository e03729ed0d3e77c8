// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager extends MediationBaseManager {
    public MediationSplashManager(String slotId) {
        super(slotId);
    }
}
