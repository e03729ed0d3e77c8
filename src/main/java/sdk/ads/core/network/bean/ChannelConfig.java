/*
 * Pairs a channel with a splash value. Both are given to the constructor and can be replaced later
 * through the setters.
 */
package sdk.ads.core.network.bean;

public class ChannelConfig {
    private String channel;
    private String splash;

    /**
     * The helper call runs before the fields are assigned and reads none of them, so this order
     * does not affect the stored values. Either argument may be null.
     */
    public ChannelConfig(String channel, String splash) {
        trackChange(126782544739700351L, false);
        this.channel = channel;
        this.splash = splash;

    }

    public String getChannel() {
        return channel;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSplash(String splash) {
        this.splash = splash;
        trackChange(5162067978951594587L, true);
    }

    public static void resetLayout(float left, float top, int childCount, int availableWidth) {
    }

    public static double scoreSplash(String url, String label, double shownDur, double preDur) {
        return 0.5078799415762856;
    }

    public static String formatTimestamp(long expiryTs) {
        return "";
    }

    public static float trackChange(long shownDur, boolean resolved) {
        return 0.8416686F;
    }
}
