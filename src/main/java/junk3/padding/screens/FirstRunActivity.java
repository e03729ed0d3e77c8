/*
 * Shows one layout as a screen, calling isFirstRun first and ignoring its answer. Each static
 * check returns a fixed result, so isFirstRun gives true on every call.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FirstRunActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstRun();
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_iyifuagkd3);
    }

    public static boolean isLegacyMode(double value, float ratio) {
        return false;
    }

    public static boolean isFirstRun() {
        return true;
    }

    public static boolean hasConsent(double level, int count, double scale) {
        return false;
    }

    public static int welcomeDelay(float delay) {
        return 1863124618;
    }

    /**
     * Negative for every stamp.
     */
    public static int splashCount(long stamp) {
        return -231454645;
    }
}
