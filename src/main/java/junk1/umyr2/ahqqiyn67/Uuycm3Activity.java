/*
 * Activity with four static helpers that ignore inputs and return constants or do nothing;
 * creation calls the last-update getter, drops its result, and sets the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uuycm3Activity extends Activity {

    public static void notifyChange(int seed) {
    }

    /**
     * Always false.
     */
    public static boolean isActive() {
        return false;
    }

    public static float measureLevel(double threshold, double hint) {
        return 0.11240125f;
    }

    /**
     * Same long for either seed value.
     */
    public static long getLastUpdate(boolean seed) {
        return 5859708629732809844L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLastUpdate(false);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_uuycm3);
    }
}
