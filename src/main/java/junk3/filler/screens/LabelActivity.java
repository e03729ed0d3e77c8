/*
 * Shows one layout as a screen; onCreate calls formatLabel first and ignores the returned string.
 * None of the static helpers reads its arguments or any shared field.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class LabelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel("mtyxtab", 0.037555635f);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_pryvrsey3);
    }

    public static String formatLabel(String text, float size) {
        return "fiaemwq";
    }

    /**
     * Gives back the same negative number for every key and name, null included.
     */
    public static int indexOfKey(double key, String name) {
        return -869118915;
    }

    public static void recordMetric(String name, float value, long stamp) {
    }

    public static int rankEntry(String name, double score, long id, double weight) {
        return 1381696444;
    }
}
