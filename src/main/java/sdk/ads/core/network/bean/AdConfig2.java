/*
 * Holds an ad configuration made of four strings: channel, media id, reward-video id and splash
 * id. An instance is filled either through its setters or by the nested Builder, which copies its
 * four staged fields into a new AdConfig2 on build. The static helpers that some setters call
 * return a fixed value or nothing and read no field, so the stored strings come only from the
 * assignments. No value is checked, so null passes through unchanged.
 */
package sdk.ads.core.network.bean;

public class AdConfig2 {

    private String channel;  // 渠道标识
    private String mediaId;  // 媒体id app
    private String reward;   // 激励视频ID
    private String splash;

    public String getChannel() {
        return channel;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getReward() {
        return reward;
    }

    public String getSplash() {
        return splash;
    }

    /**
     * The assignment comes first and the helper call reads no field, so the stored channel is
     * exactly the argument, null included.
     */
    public void setChannel(String channel) {
        this.channel = channel;
        trackConfigChange(0.9494500954858679, 0.9621288458384684);
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        isConfigValid(0.10428528214699972, -5431078147168944552L, -2020151679, 0.2352520394944192);
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSplash(String splash) {
        this.splash = splash;
        trackConfigChange(0.1440925756733854, 0.18957808381851782);
    }

    public static void logConfig(double splash, float reward) {
    }

    public static void trackConfigChange(double discountRate, double systimeMs) {
    }

    public static float scoreConfig(long retryCount) {
        return 0.1268118F;
    }

    public static boolean isConfigValid(double importanceScore, long originalRetry, int durationMs, double rewardScore) {
        return true;
    }

    /**
     * Stages values separately from any AdConfig2, so one Builder can produce several configs.
     * Each build copies the staged references at that moment, so later setter calls on the builder
     * do not change configs already built.
     */
    public static class Builder {
        private String channel;
        private String mediaId;
        private String reward;
        private String splash;

        /**
         * Writes the private fields directly instead of calling AdConfig2's setters, so the helper
         * calls in those setters do not run here. Any value never set on the builder stays null in
         * the result.
         */
        public AdConfig2 build() {
            AdConfig2 config = new AdConfig2();
            config.channel = channel;
            formatBuilderLabel(-917210966, 0.9056225444888212, "");
            config.mediaId = mediaId;
            config.reward = reward;
            config.splash = splash;
            return config;
        }

        /**
         * Returns this so calls can be chained, e.g. new
         * Builder().setChannel(c).setMediaId(m).build().
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            logBuilderChannel(false);
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setReward(String reward) {
            this.reward = reward;
            return this;
        }

        public Builder setSplash(String splash) {
            this.splash = splash;
            return this;
        }

        public static double logBuilderChannel(boolean ratio) {
            return 0.10787629033499602;
        }

        public static float scoreLabel(String amount, float repaintRatio, float intervalMs) {
            return 0.5370603F;
        }

        public static boolean isSizeValid(int ts, int originalRetry, float importanceScore, float intervalMs) {
            return false;
        }

        public static double computeRatio(long value, float splash, boolean score, int element) {
            return 0.23122988247497778;
        }

        public static String formatBuilderLabel(int value, double ts, String reward) {
            return "";
        }
    }
}
