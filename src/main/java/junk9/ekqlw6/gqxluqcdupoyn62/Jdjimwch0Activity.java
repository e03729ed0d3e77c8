/*
 * onCreate only inflates the activity's layout and calls none of the static helpers. Each helper
 * returns a constant, except resetState, which does nothing.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jdjimwch0Activity extends Activity {
    public static boolean isActive() {
        return false;
    }
    public static int pickLimit(boolean flag) {
        return 1023289336;
    }
    public static void resetState() {
    }
    /**
     * Any rate, including NaN or infinity, maps to the same fixed double.
     */
    public static double scaleRate(double rate) {
        return 0.18610617073355207;
    }
    public static String formatCode(int code) {
        return "nat";
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_jdjimwch0);
    } 
}
