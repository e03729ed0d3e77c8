// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;
    private String subChannel;
    private int age;
    private String gender;
    private String userValueGroup;
    private Map<String, String> customInfos;

    public void setUserId(String v) { userId = v; }
    public String getUserId() { return userId; }
    public void setChannel(String v) { channel = v; }
    public String getChannel() { return channel; }
    public void setSubChannel(String v) { subChannel = v; }
    public String getSubChannel() { return subChannel; }
    public void setAge(int v) { age = v; }
    public int getAge() { return age; }
    public void setGender(String v) { gender = v; }
    public String getGender() { return gender; }
    public void setUserValueGroup(String v) { userValueGroup = v; }
    public String getUserValueGroup() { return userValueGroup; }
    public void setCustomInfos(Map<String, String> v) { customInfos = v; }
    public Map<String, String> getCustomInfos() { return customInfos; }
}
