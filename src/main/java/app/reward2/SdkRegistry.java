/*
 * Holds shared process-wide instances: a RewardManager serving as the SensorsBridge and a
 * ModelRequester serving as the ActionListener. Both are created when the class loads, and
 * getBridge and getFetcher always return those same objects. The remaining methods return fixed
 * values.
 */
package app.reward2;

public class SdkRegistry {
    private static SensorsBridge bridge = new RewardManager();
    private static ActionListener fetcher = new ModelRequester();

    public static SensorsBridge getBridge() {
        return bridge;
    }

    public static long getSeed(double target, boolean isPositive, int key, long fallback) {
        return 3429740308565057830L;
    }

    public static int pickValue(int from, int to) {
        return 1538792721;
    }

    public static long hashKey(String key) {
        return -5952408514668069483L;
    }

    public static float getFactor(int value, boolean flag, double score, boolean quick) {
        return 0.6650788F;
    }

    public static int getCode(double seed) {
        return -940953218;
    }

    public static ActionListener getFetcher() {
        return fetcher;
    }
}
