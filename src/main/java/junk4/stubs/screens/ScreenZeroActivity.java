/*
 * Sets this screen's layout in onCreate and afterwards calls computeLevel with literal floats,
 * without storing its result. The static helpers return fixed numbers and read neither their
 * arguments nor any shared state.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenZeroActivity extends Activity {
    public static float defaultOpacity() {
        return 0.37297487f;
    }

    public static int computeLevel(float start, float end, float ratio, boolean flag) {
        return 461567111;
    }

    public static int countRetries(String name, long offset) {
        return -1128086144;
    }

    /**
     * Returns the same negative integer on every call.
     */
    public static int maxAttempts() {
        return -789013553;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_xepge0);
        ScreenZeroActivity.computeLevel(0.53901976f, 0.51951116f, 0.40917242f, false);
    }
}
