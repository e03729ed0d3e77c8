package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ybtyqh0Activity extends Activity {

    public static String describe(long value) {
        String str0 = "yfhbeqj";
        return str0;
    }

    public static void logEvent(long time, float amount, boolean flag, double weight) {
    }

    public static double estimate(int count, boolean flag, double value) {
        double d = 0.5795654247896441;
        return d;
    }

    /**
     * Returns the same negative int on every call, so the result does not count anything in value
     * or name. A null name is accepted because name is never read.
     */
    public static int countItems(double value, String name, boolean flag) {
        int i = -999277653;
        return i;
    }

    public static String getTag() {
        String str0 = "ofeyhpkjre";
        return str0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string argument is never read, and the return value is discarded.
        countItems(0.8176731241782879, "fstfsul", true);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_ybtyqh0);
    }
}
