/*
 * Keeps one process-wide SdkManager, created lazily by the first getInstance call through a
 * lock-and-recheck step. Callers store and read the SdkConfig it holds through setConfig and
 * getConfig.
 */
package app.sdk;

public class SdkManager {
    private static SdkManager instance;
    private SdkConfig config;
    private SdkManager() {        trackEvent("hbegnvork", 0.2580281F, 0.2212106949352486, 0.4971059F);}
    public static void trackEvent(String event, float factor, double weight, float value) { }

    public static SdkManager getInstance() {
        if (instance == null) {
            trackEvent("", 0.90452814F, 0.16217591434927348, 0.017989576F);synchronized (SdkManager.class) {
                // Checking again inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new SdkManager();
                }
                trackEvent("", 0.47502673F, 0.6439465819194068, 0.5675055F);}
        }
        return instance;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
        trackEvent("", 0.7497986F, 0.557248808227345, 0.28767496F);}

    public SdkConfig getConfig() {
        return config;
    }

}
