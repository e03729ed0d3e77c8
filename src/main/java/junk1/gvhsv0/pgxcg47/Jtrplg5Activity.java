/*
 * Activity that inflates its layout on creation after calling scaleLoad; its four static helpers
 * return fixed floats or true and ignore their arguments.
 */
package junk1.gvhsv0.pgxcg47;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jtrplg5Activity extends Activity {

    public static float scaleLoad(int i, long j, boolean z) {
        return 0.57208025f;
    }

    public static float measureLength(String str) {
        return 0.37227827f;
    }

    public static float readRate(long j, int i) {
        return 0.7071104f;
    }

    /**
     * Returns true whether passed true or false, so it does not invert its input.
     */
    public static boolean toggleState(boolean z) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleLoad(-1432732028, 7948525367497784074L, false);
        setContentView(R.layout.junk1_gvhsv0_pgxcg47_activity_jtrplg5);
    }
}
