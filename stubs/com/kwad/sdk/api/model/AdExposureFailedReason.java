// Stand-in for Kuaishou (KS) SDK com.kwad.sdk.api.model.AdExposureFailedReason: why a bidding ad lost.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;
    public int adUserName;
    public String adTitle;
    public String adRequestId;
    public int isShow;
    public int isClick;

    public AdExposureFailedReason setWinEcpm(int ecpm) { winEcpm = ecpm; return this; }
    public AdExposureFailedReason setAdnType(int type) { adnType = type; return this; }
    public AdExposureFailedReason setAdnName(String name) { adnName = name; return this; }
}
