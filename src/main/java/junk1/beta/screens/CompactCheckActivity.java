/*
 * Displays one layout-backed screen after calling isCompact with fixed arguments and discarding
 * the answer. Each static helper stands alone and ignores its parameters. isCompact is always true
 * and isLocked always false, the two getters return constants, and notifyListeners does nothing.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CompactCheckActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isCompact(0.15884637001932433, 0.8767228073231296, -1914200469);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_ywtpms0);
    }

    public static double getWeightValue(int index, String text, float weight) {
        return 0.47955964663396744;
    }

    public static long getExpiry(long timestamp) {
        return 7156688354808529631L;
    }

    public static boolean isCompact(double min, double max, int count) {
        return true;
    }

    public static boolean isLocked(boolean enabled, double ratio) {
        return false;
    }

    public static void notifyListeners(boolean enabled, int count, String text) {
    }

}
