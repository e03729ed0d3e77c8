/*
 * Activity that sets its layout and then calls isVisible, which returns true for any alpha and is
 * ignored. bumpLevel is empty, and isInRange and nextToken return constants.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class VisibilityActivity extends Activity {

    public static boolean isVisible(double alpha) {
        return true;
    }

    public static void bumpLevel(int base, int base1) {

    }

    public static boolean isInRange(int deltay, double alpha, double deltay1) {
        return false;
    }

    public static long nextToken(int base, double tag) {
        return 7185508802767383203L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_npvuwvr6);
        isVisible(0.2492076133237121);
    }
}
