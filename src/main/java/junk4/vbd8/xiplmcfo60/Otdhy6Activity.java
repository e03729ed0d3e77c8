/*
 * Shows one screen: onCreate calls fallbackRate and then inflates the layout. nameForRate,
 * baseRate, fallbackRate and deadlineTicks each return a fixed literal, so deadlineTicks gives the
 * same negative long whatever currentTicks, vx or the two flags hold.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Otdhy6Activity extends Activity {

    public static String nameForRate(double rate, long seed) {
        return "qerk";
    }

    public static double baseRate() {
        return 0.7583039338902391d;
    }

    public static double fallbackRate() {
        return 0.6221394026503022d;
    }

    public static long deadlineTicks(float vx, boolean isActive, boolean timeoutEnabled, long currentTicks) {
        return -8604092559219072190L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fallbackRate();
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_otdhy6);
    }

}
