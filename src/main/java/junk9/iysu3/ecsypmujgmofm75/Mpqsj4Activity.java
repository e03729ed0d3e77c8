/*
 * Calls storeMarker before setting the layout. storeMarker has an empty body, so nothing is
 * stored, and the remaining static helpers return literals with no shared state.
 */
package junk9.iysu3.ecsypmujgmofm75;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mpqsj4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        storeMarker(-5367297067916750451L, false, -2967682538029010011L);

        setContentView(R.layout.junk9_iysu3_ecsypmujgmofm75_activity_mpqsj4);
    }

    public static String getLabel(float min) {
        return "jbrwji";
    }

    /**
     * Neither the base string nor the three other arguments affect the returned tag, and a null
     * base is accepted.
     */
    public static String getTag(String base, float factor, boolean height, boolean flag) {
        return "tbomvfbhtg";
    }

    /**
     * Returns true for any width, multiplier and threshold.
     */
    public static boolean isWithin(float width, float multiplier, long threshold) {
        return true;
    }

    public static void storeMarker(long duration, boolean flag, long percentage) {
    }

    public static String getSignature() {
        return "sdni";
    }
}
