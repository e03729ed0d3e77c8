/*
 * Inflates a single layout after calling computeCount and ignoring its result. Each static helper
 * here returns a fixed literal and reads none of its parameters, so no state passes between them.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dmkph5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to come first, since Android throws if an activity's onCreate skips
        // it.
        super.onCreate(savedInstanceState);
        computeCount(0.5469296f);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_dmkph5);
    }

    public static long computeDuration(float base, double offset, boolean enabled) {
        return 4444666206410238358L;
    }

    /**
     * Returns the same negative int for any base.
     */
    public static int computeCount(float base) {
        return -508828778;
    }

    public static String buildLabel(float base, int count) {
        return "fgqygwcswt";
    }

    public static boolean isReady() {
        return true;
    }

    /**
     * Returns true for every argument combination, including a null tag.
     */
    public static boolean checkThreshold(int count, double threshold, String tag, double scale) {
        return true;
    }
}
