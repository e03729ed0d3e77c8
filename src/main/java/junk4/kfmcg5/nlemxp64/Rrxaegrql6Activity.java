/*
 * Calls a scale helper, discarding its constant double, before setting a fixed layout, and the
 * queue method is empty while the token matcher returns false for any input.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rrxaegrql6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleOf("bfykrl", 0.48342323f);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_rrxaegrql6);
    }

    public static void clearQueue() {
    }

    public static boolean matchToken(String seed, int base, String prefix) {
        return false;
    }

    public static double scaleOf(String tag, float temperature) {
        return 0.020152767568887175d;
    }
}
