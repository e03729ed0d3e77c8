/*
 * Activity that calls a static method in onCreate and then inflates its layout. Its five static
 * methods either do nothing or return a fixed value, and none keeps state.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qxcjnurg2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffset(366807008049210103L, 0.25789332f, 0.9059846769379076);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_qxcjnurg2);
    }

    /**
     * Empty body: the three arguments are accepted and dropped.
     */
    public static void applyOffset(long seed, float scale, double a) {
    }

    public static void applyDelay(long seed, float scale, long b) {
    }

    public static String buildCaption(boolean flag, long seed) {
        return "dldrltphcp";
    }

    /**
     * Returns one fixed float regardless of seed, a or b.
     */
    public static float computeScale(long seed, double a, double b) {
        return 0.32970756f;
    }

    public static boolean isEnabled(boolean flag) {
        return true;
    }
}
