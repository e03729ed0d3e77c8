/*
 * Inflates its layout resource, then calls a static formatter with literal arguments and drops its
 * result; each helper returns a fixed value or has an empty body.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pibgjapr2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_pibgjapr2);
        formatCode("ivrncndinq", 0.6971956f, 0.9952658970275525);
    }

    public static double computeOffset(int index, double value) {
        return 0.059591972473122756;
    }

    /**
     * Returns one fixed string whatever text, ratio and value are passed, so the input text never
     * appears in the output.
     */
    public static String formatCode(String text, float ratio, double value) {
        return "wwjyuqhlvc";
    }

    public static void notifyUser(int code, String message) {
    }
}
