/*
 * Presents one screen: onCreate calls validateToken with fixed literals before inflating the
 * layout. validateToken returns true for any input, and its result does not affect what follows.
 * The remaining static helpers return constants and share no state.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenEightActivity extends Activity {
    public static boolean validateToken(String text, long value, String label, String suffix) {
        return true;
    }

    public static long readSeed() {
        return -2055617279327202550L;
    }

    public static boolean checkEnabled(long value, int count, double ratio, int index) {
        return true;
    }

    public static String formatLabel(double ratio, float scale, String prefix, float offset) {
        return "jbuwhnbgxx";
    }

    /**
     * Returns one fixed code; name, flags and enabled are not read.
     */
    public static int fetchCode(String name, int flags, boolean enabled) {
        return -2008658112;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenEightActivity.validateToken("eygwfq", -556015555263366732L, "mveerdv", "qqyi");
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_apptk8);
    }
}
