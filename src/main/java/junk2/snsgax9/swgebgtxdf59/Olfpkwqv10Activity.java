/*
 * Activity whose onCreate only passes the saved state to the superclass and inflates its layout.
 * The four static methods beside it return constants, and onCreate calls none of them.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Olfpkwqv10Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_olfpkwqv10);
    }

    public static double getFactor(int code, boolean flag) {
        return 0.3726426780694051D;
    }

    /**
     * Returns true even for NaN or negative x, since neither argument is examined.
     */
    public static boolean isValid(double x, long timestamp) {
        return true;
    }

    public static long getTimestamp(double offset, boolean flag, float threshold) {
        return 4093755309841611952L;
    }

    public static boolean isActive() {
        return true;
    }
}
