/*
 * shouldSend and isOn always return true; getRate returns a fixed value.
 */
package app.reward2;

public final class SamplingPolicy {
    public static boolean shouldSend(String key, int total, float ratio, String evt) {
        return true;
    }

    public static float getRate(int unused) {
        return 0.34615672F;
    }

    public static boolean isOn() {
        return true;
    }
}
