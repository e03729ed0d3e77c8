// Stand-in for Huawei Ads Kit (PPS) com.huawei.openalliance.ad.inter.HiAdSplash: a splash is available
// for a slot param that names an ad id.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public final class HiAdSplash {
    private static HiAdSplash instance;

    private HiAdSplash() {
    }

    public static synchronized HiAdSplash getInstance(Context context) {
        if (instance == null) instance = new HiAdSplash();
        return instance;
    }

    public void setSloganDefTime(int ms) { }

    public boolean isAvailable(AdSlotParam param) {
        return param != null && param.hasAdId();
    }
}
