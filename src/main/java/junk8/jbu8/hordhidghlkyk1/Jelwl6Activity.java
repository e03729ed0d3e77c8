/*
 * Activity whose onCreate calls a static check before inflating its layout. Both static methods
 * return fixed values and touch no state.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jelwl6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible(-448564165, "mvrcfp", 0.4092600392842576);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_jelwl6);
    }

    public static String buildLabel(boolean flag, String value, long a, long b) {
        return "mlcimnbdsm";
    }

    /**
     * Returns true for any input, including a null text.
     */
    public static boolean isVisible(int value, String text, double ratio) {
        return true;
    }
}
