// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATAdInfo: the ad shown came from TopOn's own
// network (firm id 0) at a price of 0.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String showId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
        this.showId = placementId + "-" + System.nanoTime();
    }

    public String getShowId() { return showId; }
    /**
     * Fixed zeros here; TopOn reports the network's real values.
     */
    public double getEcpm() { return 0; }
    public int getNetworkFirmId() { return 0; }
    public String getNetworkPlacementId() { return placementId; }
    @Override
    public String toString() { return "ATAdInfo{" + placementId + "}"; }
}
