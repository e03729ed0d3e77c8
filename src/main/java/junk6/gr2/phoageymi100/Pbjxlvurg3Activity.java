/*
 * Activity that computes a level from fixed floats, a long and a flag during onCreate, then
 * inflates its layout; its getters return constants and refreshView returns at once.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pbjxlvurg3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int level = getLevel(0.8298064F, 0.40416133F, -7719393539208127953L, true);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_pbjxlvurg3);
    }

    public static void refreshView() {
    }

    public static String getHint(int u) {
        return "brairitqlv";
    }

    public static String getKey() {
        return "ghpmkeeamn";
    }

    /**
     * Returns the same positive int for any combination of c, j, p and u.
     */
    public static int getLevel(float c, float j, long p, boolean u) {
        return 1789667566;
    }
}
