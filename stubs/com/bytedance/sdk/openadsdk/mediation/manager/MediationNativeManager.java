// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager: the ad
// is an express (template) one when its slot asked for an express view size, as GroMore answers.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    private final boolean express;

    public MediationNativeManager(String slotId, boolean express) {
        super(slotId);
        this.express = express;
    }

    public boolean hasDislike() { return true; }
    public boolean isExpress() { return express; }
}
