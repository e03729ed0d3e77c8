// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.cfg.VideoOption.
package com.qq.e.ads.cfg;

public class VideoOption {
    private int autoPlayPolicy;
    private boolean autoPlayMuted;
    private boolean detailPageMuted;
    private boolean enableDetailPage;
    private boolean enableUserControl;

    public int getAutoPlayPolicy() { return autoPlayPolicy; }
    public boolean getAutoPlayMuted() { return autoPlayMuted; }
    public boolean isDetailPageMuted() { return detailPageMuted; }
    public boolean isEnableDetailPage() { return enableDetailPage; }
    public boolean isEnableUserControl() { return enableUserControl; }

    public static class Builder {
        private final VideoOption option = new VideoOption();
        public Builder setAutoPlayPolicy(int policy) { option.autoPlayPolicy = policy; return this; }
        public Builder setAutoPlayMuted(boolean muted) { option.autoPlayMuted = muted; return this; }
        public Builder setDetailPageMuted(boolean muted) { option.detailPageMuted = muted; return this; }
        public Builder setEnableDetailPage(boolean enable) { option.enableDetailPage = enable; return this; }
        public Builder setEnableUserControl(boolean enable) { option.enableUserControl = enable; return this; }
        public VideoOption build() { return option; }
    }
}
