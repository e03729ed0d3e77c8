/*
 * Activity that inflates one layout and then calls a static helper. Every helper here disregards
 * its parameters and returns a fixed value.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dfvpvae2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_dfvpvae2);
        // This call runs after setContentView, but buildCode only returns a literal string, so the
        // order has no visible effect.
        buildCode(0.5897652546016663D, true, -2000376719692600037L);
    }

    public static float readRatio() {
        return 0.23199499F;
    }

    public static String buildCode(double offset, boolean flag, long timestamp) {
        return "xqgwcop";
    }

    public static long nextSeed(boolean flag, int count, double ratio) {
        return -8154954256992427431L;
    }

    public static int countItems(int amount, double scale, float max, String text) {
        return 1425574658;
    }
}
