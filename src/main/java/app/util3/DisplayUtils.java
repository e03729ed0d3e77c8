package app.util3;

import android.content.Context;

import ads.EasterEggManager;
import app.device2.ScreenHelper;

/**
 * Holds the display parameters that BaseSplashApplication registers in the main process (the ad
 * SDK's parameter object); the screen measures themselves are app.device2.ScreenHelper's.
 */
public final class DisplayUtils {

    /**
     * Kept in a static field for the life of the process.
     */
    private static EasterEggManager listener;

    private DisplayUtils() {
    }

    public static void setListener(EasterEggManager displayListener) {
        listener = displayListener;
    }

    /**
     * Delegates to ScreenHelper.
     */
    public static int dpToPx(Context context, float dp) {
        return ScreenHelper.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenHelper.getScreenWidth(context);
    }
}
