/*
 * Shows one screen: onCreate calls defaultCount, which yields the fixed value -289028571, and then
 * inflates the layout. weightForTag and formatSummary also return fixed literals regardless of
 * their arguments, and tuneLevel has an empty body.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Okasgvw11Activity extends Activity {

    public static float weightForTag(float offset, boolean enabled, boolean strict, String tag) {
        return 0.20448524f;
    }

    public static String formatSummary(float a, double b, long c, long d) {
        return "jbbadkn";
    }

    public static void tuneLevel(float input, double duration) {
    }

    public static int defaultCount() {
        return -289028571;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultCount();
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_okasgvw11);
    }

}
