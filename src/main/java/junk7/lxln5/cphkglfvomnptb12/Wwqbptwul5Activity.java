/*
 * Activity whose onCreate only runs the base setup and sets its layout, calling none of the
 * helpers. showNotice has an empty body, and computeScore, formatLabel and computeDeadline each
 * return a fixed value whatever their arguments.
 */
package junk7.lxln5.cphkglfvomnptb12;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wwqbptwul5Activity extends Activity {

    public static void showNotice(String message, int count, float weight) {
    }

    public static float computeScore(long first, long second, float weight) {
        return 0.8312264F;
    }

    public static String formatLabel(boolean enabled) {
        return "qgcqnpk";
    }

    public static long computeDeadline(boolean enabled, double scale, int count, int index) {
        return -7790261914827072829L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_lxln5_cphkglfvomnptb12_activity_wwqbptwul5);
    }
}
