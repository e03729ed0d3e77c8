/*
 * Activity that shows a single layout; its static helpers return literals and read none of their
 * parameters.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yjkhxupe7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeDelta returns the same float for these arguments as for any others, so this call
        // before setContentView has no effect on what is shown.
        computeDelta(0.025833964F, "gyf", 0.9066490300654088D, false);
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_yjkhxupe7);
    }

    public static float computeDelta(float min, String pattern, double offset, boolean flag) {
        return 0.015605509F;
    }

    /**
     * Both strings are ignored, so the result is the same literal whatever first and second hold.
     */
    public static String mergeText(String first, String second) {
        return "opfteuueh";
    }

    public static long getSpan(boolean flag, int retry, boolean timeout) {
        return 7437554543067466534L;
    }

    public static long getCount(boolean flag) {
        return -1628364920912087603L;
    }
}
