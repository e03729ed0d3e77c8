// Stand-in for Huawei Ads Kit (PPS) com.huawei.openalliance.ad.beans.parameter.AdSlotParam.
package com.huawei.openalliance.ad.beans.parameter;

import java.util.ArrayList;
import java.util.List;

public class AdSlotParam {
    private List<String> adIds = new ArrayList<>();

    public List<String> getAdIds() { return adIds; }

    public boolean hasAdId() {
        for (String id : adIds) {
            if (id != null && !id.isEmpty()) return true;
        }
        return false;
    }

    public static class Builder {
        private final List<String> adIds = new ArrayList<>();

        public Builder setAdIds(List<String> ids) { adIds.clear(); if (ids != null) adIds.addAll(ids); return this; }
        public Builder setDeviceType(int type) { return this; }
        public Builder setOrientation(int o) { return this; }
        public AdSlotParam build() {
            AdSlotParam p = new AdSlotParam();
            p.adIds = new ArrayList<>(adIds);
            return p;
        }
    }
}
