// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.MediationConstant.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    public static final String ADN_PANGLE = "pangle";
    public static final String ADN_GDT = "gdt";
    public static final String ADN_KS = "ks";
    public static final String ADN_BAIDU = "baidu";
    public static final String ADN_SIGMOB = "sigmob";
    public static final String KEY_ADN_NAME = "adn_name";
    public static final String KEY_ECPM = "ecpm";
    public static final String KEY_REASON = "reason";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_ERROR_MSG = "errorMsg";
    public static final int RIT_TYPE_BANNER = 1;
    public static final int RIT_TYPE_INTERSTITIAL = 2;
    public static final int RIT_TYPE_SPLASH = 3;
    public static final int RIT_TYPE_FEED = 5;
    public static final int RIT_TYPE_REWARD_VIDEO = 7;
    public static final int RIT_TYPE_FULL_VIDEO = 8;
    public static final int RIT_TYPE_DRAW = 9;

    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY, AD_IS_EXPIRED
    }

    private MediationConstant() {
    }
}
