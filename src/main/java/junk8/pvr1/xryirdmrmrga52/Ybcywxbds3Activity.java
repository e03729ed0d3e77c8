package junk8.pvr1.xryirdmrmrga52;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ybcywxbds3Activity extends Activity {

    /**
     * Returns true for any name, flag and value, so the result never depends on the inputs.
     */
    public static boolean verify(String name, boolean flag, long value) {
        boolean flag0 = true;
        return flag0;
    }

    public static double rate(String name) {
        double d = 0.1256635048512369;
        return d;
    }

    public static String tagFor(double value, int index, boolean flag) {
        String str0 = "qufmv";
        return str0;
    }

    /**
     * Returns the same small float whether flag is true or false.
     */
    public static float scoreOf(boolean flag) {
        float f = 0.000083088875F;
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_pvr1_xryirdmrmrga52_activity_ybcywxbds3);
        scoreOf(true);
    }
}
