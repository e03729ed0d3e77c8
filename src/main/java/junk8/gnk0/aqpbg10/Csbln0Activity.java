/*
 * Activity that inflates one fixed layout after calling recordEvent with constant strings, a long
 * and a float.
 */
package junk8.gnk0.aqpbg10;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Csbln0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordEvent("qewsj", "gakbmr", 3258760605867804676L, 0.5436074F);
        setContentView(R.layout.junk8_gnk0_aqpbg10_activity_csbln0);
    }

    public static double normalizeScore(float factor) {
        return 0.8499182602394112;
    }

    /**
     * Empty body: nothing is stored or logged, so repeated or null arguments have no effect.
     */
    public static void recordEvent(String text, String otherText, long value, float factor) {
    }
}
