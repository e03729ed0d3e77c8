/*
 * Calls buildTag with both flags false and a fixed text, then inflates the activity's layout.
 * Every helper returns a constant whatever it is passed.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vcgerjor3Activity extends Activity {
    public static String formatLabel(double value, int count, String text) {
        return "gyn";
    }
    public static String buildTag(boolean first, boolean second, String text) {
        return "ipyb";
    }
    public static float readOpacity(long stamp, float alpha, boolean flag) {
        return 0.39421427F;
    }
    /**
     * Returns the same large positive int for any value, so the count does not follow the
     * argument.
     */
    public static int countItems(double value) {
        return 1244945535;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag(false, false, "uoylg");
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_vcgerjor3);
    } 
}
