// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo: the
// fallback network slot of a splash request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
