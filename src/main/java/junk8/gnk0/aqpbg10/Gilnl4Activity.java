/*
 * Activity that inflates one fixed layout after calling checkThreshold with constant arguments.
 */
package junk8.gnk0.aqpbg10;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gilnl4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold(0.3699822828282028, 8664347386027277493L);
        setContentView(R.layout.junk8_gnk0_aqpbg10_activity_gilnl4);
    }

    /**
     * Always returns false, since neither the amount nor the value is compared against anything.
     */
    public static boolean checkThreshold(double amount, long value) {
        return false;
    }

    /**
     * Returns a fixed string, so every combination of arguments maps to the same key.
     */
    public static String makeKey(int count, boolean flag, long value, String text) {
        return "vjhpmkry";
    }
}
