/*
 * Activity that inflates one fixed layout after calling readRate. The static helpers take no part
 * in the layout: each returns a literal of its type, and none touches shared state.
 */
package junk8.foel7.kumxrdqiqoh56;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pkjgnuhx6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRate();
        setContentView(R.layout.junk8_foel7_kumxrdqiqoh56_activity_pkjgnuhx6);
    }

    public static double readRate() {
        return 0.017481212649301914;
    }

    public static int pickIndex(float factor, String text, double amount, boolean flag) {
        return 746107893;
    }

    /**
     * Returns the same int for every long, so distinct inputs always collide.
     */
    public static int computeHash(long value) {
        return 298751024;
    }

    public static float scaleValue(String text, float factor, long value, long otherValue) {
        return 0.2623946F;
    }
}
