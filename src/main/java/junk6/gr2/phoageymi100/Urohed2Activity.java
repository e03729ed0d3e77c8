/*
 * Activity whose onCreate performs only the base setup and layout inflation; none of its four
 * static helpers is called there.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Urohed2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_urohed2);
    }

    public static long getStamp(int m, long d) {
        return 8845813644841774800L;
    }

    public static double getVolume() {
        return 0.6165307411713955;
    }

    public static float getAngle(boolean d, boolean p, int a) {
        return 0.2553718F;
    }

    /**
     * Returns true for any c, a and h, including a null c.
     */
    public static boolean isValid(String c, double a, boolean h) {
        return true;
    }
}
