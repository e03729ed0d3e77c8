/*
 * Activity showing a single layout, where each static method returns a constant no matter what
 * arguments it gets.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Esxvbwwi1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeAverage does no arithmetic on min, max or the two longs and gives the same double
        // for any input, so this call before setContentView leaves the layout as it is.
        computeAverage(1209621153, -2109525041, 7592193258442820548L, -4164921298164712410L);
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_esxvbwwi1);
    }

    public static boolean isEnabled(float ratio, long seed, boolean flag, double limit) {
        return true;
    }

    public static int getLimit() {
        return 126734884;
    }

    public static float measureOffset(int input) {
        return 0.8783206F;
    }

    public static double computeAverage(int min, int max, long seed, long start) {
        return 0.7822571065495697D;
    }
}
