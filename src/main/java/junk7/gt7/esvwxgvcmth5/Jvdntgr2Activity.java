/*
 * Activity that calls countItems while being created and then sets its own layout as content.
 * countItems, computeTotal and scaleValue each return one literal regardless of arguments, while
 * resetState and updateTimestamp have empty bodies and change no state.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jvdntgr2Activity extends Activity {

    public static long computeTotal(long value, double scale) {
        return 5980083999784719697L;
    }

    public static int countItems(double scale, float weight) {
        return -299255697;
    }

    public static void resetState() {
    }

    public static float scaleValue(boolean enabled, int count, boolean visible, int index) {
        return 0.9961071F;
    }

    public static void updateTimestamp(long value) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems(0.887335830283516, 0.33689058F);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_jvdntgr2);
    }
}
