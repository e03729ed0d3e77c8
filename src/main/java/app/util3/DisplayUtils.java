package app.util3;

import ads.EasterEggManager;

/**
 * Holds the display parameters that BaseSplashApplication registers in the main process (the ad
 * SDK's parameter object); the screen measures themselves are app.device2.ScreenHelper's.
 */
public final class DisplayUtils {

    private static EasterEggManager listener;

    private DisplayUtils() {
    }

    public static void setListener(EasterEggManager displayListener) {
        listener = displayListener;
    }
}
