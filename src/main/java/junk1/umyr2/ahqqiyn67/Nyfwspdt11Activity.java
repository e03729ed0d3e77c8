/*
 * Activity with five static helpers that ignore any arguments; creation calls the empty reset
 * method, so no state changes, then sets the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nyfwspdt11Activity extends Activity {

    public static void saveSetting(String rate, long ratio, float lag) {
    }

    /**
     * Not derived from its inputs: the same long is returned for every call.
     */
    public static long computeChecksum(boolean threshold, String config, int weight, String signal) {
        return 1013104107985760491L;
    }

    public static float getBrightness() {
        return 0.25227123f;
    }

    public static long getStartTime() {
        return 8907021804380803980L;
    }

    public static void resetState() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_nyfwspdt11);
    }
}
