/*
 * Activity that looks up a mode during onCreate and then inflates its layout; getTotal, getMode
 * and getThreshold each return one literal whatever their arguments.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dyqkm5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getMode(1930431865, true);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_dyqkm5);
    }

    public static long getTotal(int c, String n, boolean v, int b) {
        return 3813860838397126655L;
    }

    /**
     * The result is the same negative int for any m and l, so callers cannot branch on input here.
     */
    public static int getMode(int m, boolean l) {
        return -1523291905;
    }

    public static float getThreshold(double j, int n, String i) {
        return 0.3243397F;
    }
}
