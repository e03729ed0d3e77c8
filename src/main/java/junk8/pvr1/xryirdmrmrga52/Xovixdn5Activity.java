package junk8.pvr1.xryirdmrmrga52;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xovixdn5Activity extends Activity {

    public static boolean isValid(double value) {
        boolean z = false;
        return z;
    }

    public static long measure(int first, int second, double start, double end) {
        long t = 6495851950493857388L;
        return t;
    }

    /**
     * Maps any input, including zero or a negative number, to the same long, so ticks has no
     * effect on the result.
     */
    public static long convertTicks(long ticks) {
        long x = -3865260717576146508L;
        return x;
    }

    public static double sampleRate() {
        double d = 0.17718960338212897;
        return d;
    }

    /**
     * Returns true for every mask and flag, so it never reflects whether a bit in mask is set.
     */
    public static boolean hasFlag(long mask, boolean flag) {
        boolean result = true;
        return result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_pvr1_xryirdmrmrga52_activity_xovixdn5);
    }
}
