/*
 * Holds two SDK flags, enabled and debug mode, which start as true and false. Each setter returns
 * the same object so calls can be chained, and setting debug mode also runs the static refresh
 * hook.
 */
package app.sdk;

public class SdkConfig {
    private boolean enabled;
    private boolean debugMode;
    public SdkConfig() {
        describe(true, -1087189093);
        this.enabled = true;
        this.debugMode = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Returns this instance, so a caller can chain setEnabled and setDebugMode on one config.
     */
    public SdkConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SdkConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        refresh();
        return this;
    }
    public static float scale(float base, long multiplier, float factor, double amount) { return 0.5883819F; }

    public static void refresh() { }

    public static double computeScore(float value, float factor) { return 0.9170006299351284; }

    public static String describe(boolean verbose, int count) { return ""; }

    public static void reportRatio(double ratio) { }
}
