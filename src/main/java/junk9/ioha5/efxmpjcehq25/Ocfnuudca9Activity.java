/*
 * Calls emitNotice before inflating its layout. The static helpers share no state: emitNotice has
 * an empty body, and the others return literals whatever their inputs.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ocfnuudca9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emitNotice("amgcgj", 0.5897283307974829, true);

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_ocfnuudca9);
    }

    public static void emitNotice(String name, double scale, boolean height) {
    }

    /**
     * No arithmetic uses base, factor or offset, so scaleValue(0, 0, 0) returns the same float as
     * any other call.
     */
    public static float scaleValue(float base, double factor, double offset) {
        return 0.04157597f;
    }

    /**
     * Returns false for every combination of arguments.
     */
    public static boolean isAllowed(boolean test, double min, double factor, float multiplier) {
        return false;
    }

    public static long getDeadline(int percentage) {
        return 1197349317802722852L;
    }
}
