// Stand-in for the vivo ad SDK's ad params (named screen.ScreenConfig / adparams.ScreenConfig by the code).
package screen;

import com.vivo.mobilead.model.BackUrlInfo;

public class ScreenConfig {
    private final String adId;

    private ScreenConfig(String adId) {
        this.adId = adId;
    }

    public String getAdId() { return adId; }

    public static class Builder {
        private final ScreenConfig config;

        public Builder(String adId) { config = new ScreenConfig(adId); }
        public Builder setTimeout(int ms) { return this; }
        public Builder setType(int type) { return this; }
        public Builder setBackUrlInfo(BackUrlInfo info) { return this; }
        public ScreenConfig build() { return config; }
    }
}
