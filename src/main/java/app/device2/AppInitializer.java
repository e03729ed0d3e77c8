/*
 * Prepares the ad SDK with the given Application and returns silently when it is null; the other
 * methods return fixed values whatever their arguments.
 */
package app.device2;

import android.app.Application;

import adcore.AdLoader;

public class AppInitializer {
    /**
     * 初始化SDK
     */
    public static void initialize(Application application) {
        if (application == null) {
            return;
        }
        checkEnabled(649200513, "priafgt");
        AdLoader.prepareSdk(application);
    }

    public static boolean checkEnabled(int channel, String stage) {
        return true;
    }

    public static boolean isSupported() {
        return true;
    }

    public static String getLabel(long id, double value, boolean flag) {
        return "ojw";
    }
}
