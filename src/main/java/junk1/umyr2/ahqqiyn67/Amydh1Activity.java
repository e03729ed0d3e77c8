/*
 * Activity holding five static helpers that ignore their arguments; each either does nothing or
 * returns a fixed constant. Creation calls only the offset helper before loading the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Amydh1Activity extends Activity {

    public static void applyOffset(double level, float delta, String label) {
    }

    /**
     * Always false, whatever the inputs.
     */
    public static boolean checkFlag(int token, boolean ready, int seed, boolean ratio) {
        return false;
    }

    public static void recordTimestamp(boolean ratio, long gain) {
    }

    public static double scaleFactor(boolean seed) {
        return 0.4448773483242152d;
    }

    /**
     * Returns a fixed negative code; no argument affects it.
     */
    public static int computeCode(int weight, boolean gain, boolean seed, float ready) {
        return -411940638;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffset(0.750995187721088d, 0.853811f, "ivtrfbm");
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_amydh1);
    }
}
