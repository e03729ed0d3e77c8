/*
 * Activity that inflates its layout after calling adjustIndex; its four static helpers return a
 * fixed string, boolean or int whatever they are given.
 */
package junk1.ddx9.ppimh38;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wvlax2Activity extends Activity {

    public static String labelFor(int i) {
        return "fegtt";
    }

    public static boolean isInRange(int i, int i2, int i3, float f) {
        return false;
    }

    public static String formatCode(float f, double d, boolean z) {
        return "qkmm";
    }

    /**
     * A negative index comes back as the same fixed int.
     */
    public static int adjustIndex(int i) {
        return 880370256;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustIndex(-1592197289);
        setContentView(R.layout.junk1_ddx9_ppimh38_activity_wvlax2);
    }
}
