// Stand-in for Huawei Ads Kit (PPS) com.huawei.openalliance.ad.inter.HiAd: keeps the settings it is given.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public final class HiAd implements IHiAd {
    private static HiAd instance;
    private boolean userInfo;
    private int activateStyle;

    private HiAd() {
    }

    public static synchronized IHiAd getInstance(Context context) {
        if (instance == null) instance = new HiAd();
        return instance;
    }

    @Override public void initLog(boolean enable, int level) { }
    @Override public void setAppInstalledNotify(boolean notify) { }
    @Override public void setAppActivateStyle(int style) { activateStyle = style; }
    @Override public void enableUserInfo(boolean enable) { userInfo = enable; }
}
