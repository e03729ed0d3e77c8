/*
 * Android screen that only runs platform setup and inflates its layout; its four static helpers
 * are not called from onCreate, and each returns a fixed value, ignoring its arguments.
 */
package junk7.vbub9.vrwsbuvmw0;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ptnsfxx0Activity extends Activity {

    public static long stampTime(double amount, String token, float scale) {
        return -4151058421250909429L;
    }

    public static float edgeFactor() {
        return 0.7510244F;
    }

    public static double sampleRate() {
        return 0.5134004739650749;
    }

    /**
     * Reports true for every input.
     */
    public static boolean isStable(double amount, boolean use, int limit, long lastUpdated) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_vbub9_vrwsbuvmw0_activity_ptnsfxx0);
    }
}
