/*
 * Displays a fixed layout after the superclass setup and a call to an empty static method, and
 * since the class has no fields, nothing is shared between calls.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bymbhecl4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner("qjytd", 175787947, true, 518309737);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_bymbhecl4);
    }

    /**
     * Ignores both arguments and returns a constant.
     */
    public static double computeWeight(long salt, boolean boosted) {
        return 0.13463762019342795d;
    }

    public static void showBanner(String key, int score, boolean prefersDark, int duration) {
    }
}
