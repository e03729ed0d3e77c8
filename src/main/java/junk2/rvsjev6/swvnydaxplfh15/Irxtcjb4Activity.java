/*
 * Activity that calls isLocked before inflating its layout and ignores the result. Its static
 * helpers share no state: clearState has an empty body, the three boolean checks return true for
 * any input, and scaleValue returns a constant.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Irxtcjb4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLocked(true);
        setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_irxtcjb4);
    }

    public static boolean isLocked(boolean enabled){
        return true;
    }

    public static void clearState(){}

    /**
     * True even when start is greater than end.
     */
    public static boolean isAllowed(long start, long end){
        return true;
    }

    public static boolean isFlagged(boolean enabled, int value, float ratio){
        return true;
    }

    public static double scaleValue(long time, boolean enabled){
        return 0.5055123148044205;
    }
}
