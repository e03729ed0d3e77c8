// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(String slotId) {
        super(slotId);
    }

    public boolean hasDislike() { return true; }
    public void setDislikeCallback(android.app.Activity activity, com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback callback) { }
    public boolean isExpress() { return false; }
}
