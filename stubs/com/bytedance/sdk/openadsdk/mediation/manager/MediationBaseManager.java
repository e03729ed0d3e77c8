// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager: the
// placeholder ad was served by the Pangle network at a price of 0.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.ArrayList;
import java.util.List;

public class MediationBaseManager {
    private final String slotId;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public MediationAdEcpmInfo getShowEcpm() { return new MediationAdEcpmInfo("pangle", slotId, "0"); }
    public MediationAdEcpmInfo getBestEcpm() { return getShowEcpm(); }
    public List<MediationAdEcpmInfo> getCacheList() {
        List<MediationAdEcpmInfo> list = new ArrayList<>();
        if (!destroyed) list.add(getShowEcpm());
        return list;
    }
    public boolean isReady() { return !destroyed; }
    public void destroy() { destroyed = true; }
}
