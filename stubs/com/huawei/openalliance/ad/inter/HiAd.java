// Stand-in for Huawei Ads Kit (PPS) com.huawei.openalliance.ad.inter.HiAd: takes the settings it is given and keeps none.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public final class HiAd implements IHiAd {
    private static HiAd instance;

    private HiAd() {
    }

    public static synchronized IHiAd getInstance(Context context) {
        if (instance == null) instance = new HiAd();
        return instance;
    }

    @Override public void initLog(boolean enable, int level) { }
    @Override public void setAppInstalledNotify(boolean notify) { }
    @Override public void setAppActivateStyle(int style) { }
    @Override public void enableUserInfo(boolean enable) { }
}
