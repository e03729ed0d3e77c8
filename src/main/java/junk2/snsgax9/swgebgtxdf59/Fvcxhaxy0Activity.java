/*
 * Activity displaying a single layout, with static helpers that return constants and keep no state
 * between calls.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fvcxhaxy0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixValue(0.76119435F, "auqq");
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_fvcxhaxy0);
    }

    public static long hashKey(long offset, String title, long timestamp) {
        return 8775123382467749922L;
    }

    /**
     * Returns at once, and the class has no counter field, so the timestamp argument has no
     * effect.
     */
    public static void resetCounter(long timestamp) {
        return;
    }

    public static int pickIndex(long timestamp, boolean flag, double input) {
        return -2063613339;
    }

    /**
     * Gives the same long for any weight and any source, a null source included, because neither
     * parameter is read.
     */
    public static long mixValue(float weight, String source) {
        return -2908179783111663679L;
    }
}
