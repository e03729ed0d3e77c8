/*
 * Activity whose onCreate calls an empty static method before inflating its layout. The other
 * static method returns a fixed long.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sxnwlcx3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLimit(false, -1560971671, 943474853, 0.7879264269094772);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_sxnwlcx3);
    }

    public static long computeId(int max, String text, double ratio, float bias) {
        return -5422205168432602528L;
    }

    /**
     * No body, so no relation between max and min is enforced and any values are accepted.
     */
    public static void applyLimit(boolean enabled, int max, int min, double scale) {
    }
}
