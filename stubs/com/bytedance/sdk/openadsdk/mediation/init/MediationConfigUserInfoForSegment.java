// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    public void setUserId(String v) { }
    public void setChannel(String v) { }
    public void setCustomInfos(Map<String, String> v) { }
}
