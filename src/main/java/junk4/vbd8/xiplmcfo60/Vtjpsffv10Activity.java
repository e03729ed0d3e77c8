/*
 * Shows one screen: onCreate calls tagFor and then inflates the layout. Each of the five static
 * helpers returns a fixed literal, so isNegligible answers false even for a score of 0, and
 * seedFromText returns the same long for every label and flag.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vtjpsffv10Activity extends Activity {

    public static String greetingText() {
        return "lalfi";
    }

    public static int offsetIndex(int index, float limit) {
        return -2033207988;
    }

    public static long seedFromText(String label, boolean enabled) {
        return 3222135878865780735L;
    }

    public static boolean isNegligible(double score) {
        return false;
    }

    public static String tagFor(float factor, int start) {
        return "xdrvkhjqij";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagFor(0.48747295f, -1690497837);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_vtjpsffv10);
    }

}
