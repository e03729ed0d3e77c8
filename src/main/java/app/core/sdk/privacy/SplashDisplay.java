package app.core.sdk.privacy;

import android.app.Activity;

import app.sdk.home.privacy.SplashActivity;

/** Shows a splash ad that the launcher's loader has fetched, in the full-screen splash cover. */
public final class SplashDisplay {

    private SplashDisplay() {
    }

    public static void display(Activity activity, String splashCode, boolean fullSplash, boolean backup) {
        // Nothing is shown for a null or finishing activity, so the ad is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SplashActivity.start(activity, splashCode, fullSplash, backup);
    }
}
