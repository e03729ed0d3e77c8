/*
 * An Android screen that inflates its layout on creation and then calls one of five static
 * helpers; each helper ignores its arguments and returns a fixed value.
 */
package junk5.bus2.jmjoupnygmqtfw43;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gchyxw2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_bus2_jmjoupnygmqtfw43_activity_gchyxw2);
        // The returned string is discarded, and the call comes after setContentView, so it cannot
        // change what was inflated.
        deriveListText(false, "iptbrcfkn", 0.9394110720290166, 1266549560);
    }

    public static String deriveListText(boolean flag, String text, double ratio, int count){ return "lydtfjbjj"; }
    public static float computeListFloat(float scale, long value, double ratio, float otherScale){ return 0.3503948F; }
    public static boolean checkListFlag(float scale){ return false; }
    public static double computeListDouble(long value, String text){ return 0.11973888530033205; }
    public static boolean checkListEnabled(double ratio, long value, int count){ return true; }

}
