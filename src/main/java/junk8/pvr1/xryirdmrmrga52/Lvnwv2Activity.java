package junk8.pvr1.xryirdmrmrga52;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lvnwv2Activity extends Activity {

    /**
     * Returns the same long whatever flag, seed and strings are given, so seed has no effect on
     * the id.
     */
    public static long pickId(boolean flag, long seed, String first, String second) {
        long l = 7990620265535706257L;
        return l;
    }

    /**
     * The body is empty, so neither argument is kept.
     */
    public static void storeFlag(boolean flag, long value) {
    }

    public static int sumCodes(double first, float second, double third, double fourth) {
        int i = -1665180089;
        return i;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_pvr1_xryirdmrmrga52_activity_lvnwv2);
    }
}
