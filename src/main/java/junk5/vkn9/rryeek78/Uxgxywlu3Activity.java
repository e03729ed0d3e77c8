/*
 * Calls verifyInput before inflating the layout. verifyInput accepts every input, null text
 * included, since it returns true without reading its arguments; the other helpers return
 * constants or, for prepareBuffers, do nothing.
 */
package junk5.vkn9.rryeek78;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uxgxywlu3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyInput(0.379204607103398D, 0.76104456F, "eyvigfpaww");
        setContentView(R.layout.junk5_vkn9_rryeek78_activity_uxgxywlu3);
    }

    public static int defaultCount() {
        return -2092677279;
    }

    public static boolean verifyInput(double amount, float factor, String text) {
        return true;
    }

    public static String summarize(float factor, double amount, boolean first, boolean second) {
        return "fcoqwp";
    }

    public static void prepareBuffers() {
    }

    /**
     * Gives the same float for any value, NaN or infinity included.
     */
    public static float normalizeValue(float value) {
        return 0.54071534F;
    }
}
