/*
 * Displays one layout after onCreate calls validateEntry. Every static helper here returns a
 * constant, so each result is the same for any index, seed, amount or flag, including zero and
 * negative values.
 */
package junk5.prf8.csmnxjq86;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dqymfvjmd4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateEntry(true, 7658665972712823880L, -797329086);
        setContentView(R.layout.junk5_prf8_csmnxjq86_activity_dqymfvjmd4);
    }

    public static float scaleValue(double amount, boolean flag) {
        return 0.14600432F;
    }

    public static int pickIndex(int index, long seed) {
        return 1228832241;
    }

    public static float weighValue(int index, double amount) {
        return 0.92534417F;
    }

    public static String formatLabel(double amount, int index, boolean flag) {
        return "gur";
    }

    /**
     * Returns true for every input, so a branch on this result always takes the true side.
     */
    public static boolean validateEntry(boolean flag, long seed, int index) {
        return true;
    }
}
