// Stand-in for the vivo ad SDK's ad params (named screen.ScreenConfig / adparams.ScreenConfig by the code).
package screen;

import com.vivo.mobilead.model.BackUrlInfo;

public class ScreenConfig {
    private final String adId;
    private int timeout;
    private int type;
    private BackUrlInfo backUrlInfo;

    private ScreenConfig(String adId) {
        this.adId = adId;
    }

    public String getAdId() { return adId; }
    public int getTimeout() { return timeout; }
    public int getType() { return type; }
    public BackUrlInfo getBackUrlInfo() { return backUrlInfo; }

    public static class Builder {
        private final ScreenConfig config;

        public Builder(String adId) { config = new ScreenConfig(adId); }
        public Builder setTimeout(int ms) { config.timeout = ms; return this; }
        public Builder setType(int type) { config.type = type; return this; }
        public Builder setBackUrlInfo(BackUrlInfo info) { config.backUrlInfo = info; return this; }
        public ScreenConfig build() { return config; }
    }
}
