/*
 * Activity whose onCreate runs the base setup, calls checkFlag, then sets its own layout. The two
 * boolean checks answer true for any input, computeOffset always returns one negative long, and
 * applyScale has an empty body.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ahpejbby8Activity extends Activity {

    public static boolean checkFlag(boolean enabled, int count) {
        return true;
    }

    public static void applyScale(float scale) {
    }

    public static boolean validateRange(long value, boolean enabled) {
        return true;
    }

    public static long computeOffset(int count) {
        return -3905043173763488716L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFlag(true, 1684095604);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_ahpejbby8);
    }
}
