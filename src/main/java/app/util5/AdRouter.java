package app.util5;

import android.os.Build;

import app.reward2.AdHelper;

/** The ad SDK's switches that depend on the build and the device. */
public final class AdRouter {
    private AdRouter() {
    }

    /** Download ads ask for a confirm pop-up first: on in debuggable builds, as SdkManager reports it. */
    public static boolean isAdPopConfirm() {
        // Follows the debug flag as AdHelper reports it.
        return AdHelper.isDebugMode();
    }

    public static String getModelId() {
        // The device's model string from android.os.Build.
        return Build.MODEL;
    }
}
