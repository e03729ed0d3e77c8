// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo: the
// download app's details of a native ad, which nothing reads here.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationNativeAdAppInfo {
    public void setAppName(String v) { }
    public void setAuthorName(String v) { }
    public void setPackageSizeBytes(long v) { }
    public void setPermissionsUrl(String v) { }
    public void setPrivacyAgreement(String v) { }
    public void setVersionName(String v) { }
}
