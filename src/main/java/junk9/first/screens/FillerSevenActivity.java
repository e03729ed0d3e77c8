/*
 * Sets a layout, then calls applyConfig with fixed arguments. The compute helpers return constants
 * that ignore their inputs.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerSevenActivity extends Activity {

    public static void applyConfig(String scope, String token, long seed) {
    }

    public static float computeAlpha(boolean flag, double base, long mix) {
        return 0.6472243F;
    }

    public static int computeIndex(long level) {
        return 2012785730;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_ovtlyy7);
        // Runs after setContentView; applyConfig has an empty body, so these scope, token and seed
        // values have no effect.
        applyConfig("leolbchtx", "hmkibbetyf", -294229757547412299L);
    }
}
