/*
 * Displays one layout-backed screen. onCreate calls getDuration, discards its result and then sets
 * the content view. The static helpers use no state and return the same constant, or nothing, for
 * any arguments.
 */
package junk1.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DurationActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getDuration(false, 0.3329233F);
        setContentView(R.layout.junk1_kwkoqx9_vvuiuaxcolbua109_activity_pvyvhlipc4);
    }

    /**
     * Returns the same long for every input, so neither the flag nor the weight changes it.
     */
    public static long getDuration(boolean enabled, float weight) {
        return 3176243040006886226L;
    }

    public static void applyWeight(float weight) {
    }

    public static long computeOffset(double ratio, boolean enabled, float weight, float scale) {
        return -4723804809370673676L;
    }

}
