/*
 * onCreate calls computeRate with a units count and base and then sets the layout. computeRate
 * returns a fixed double unrelated to either argument. The remaining helpers return constants or
 * do nothing, and they share no fields.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RateActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    computeRate(-4029387920311266731L, 0.35042173F);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_ntxghyku8);

}

    /**
     * Empty body: nothing happens for any limit.
     */
    public static void flushBuffer(long limit) {
    }

    public static int countSlots() {
        return 1394571980;
    }

    /**
     * True for every combination of its four arguments.
     */
    public static boolean isSupported(boolean a, boolean b, float f, long l) {
        return true;
    }

    public static double computeRate(long units, float base) {
        return 0.43310614304387896;
    }

    public static String buildKey(String seed, double precision) {
        return "gnboaci";
    }
}
