// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.CPUWebAdRequestParam (content-union page request).
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    private String customUserId;

    public CpuLpFontSize getLpFontSize() { return fontSize; }
    public String getCustomUserId() { return customUserId; }

    public static class Builder {
        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();
        public Builder setLpFontSize(CpuLpFontSize size) { param.fontSize = size; return this; }
        public Builder setCustomUserId(String id) { param.customUserId = id; return this; }
        public Builder setLpDarkMode(boolean dark) { return this; }
        public CPUWebAdRequestParam build() { return param; }
    }
}
