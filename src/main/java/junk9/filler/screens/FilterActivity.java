/*
 * Inflates one layout in onCreate and does no other work. The static helpers each return a
 * constant without reading their parameters, and they share no state.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FilterActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    setContentView(R.layout.junk9_riy3_wwfgnmmju50_activity_ygnipayqi3);

}

    public static int computeSize(double units) {
        return -633803198;
    }

    public static void applyFilter(int kind, boolean strict, float param) {
    }

    /**
     * Always reports true, with no condition checked.
     */
    public static boolean isReady() {
        return true;
    }

    /**
     * Returns the same float for any volume or extra, zero or NaN included.
     */
    public static float estimateDensity(double volume, float extra) {
        return 0.33210492F;
    }
}
