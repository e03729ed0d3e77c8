/*
 * Shows one screen from its layout. onCreate calls none of the static helpers, each of which hands
 * back a fixed value and keeps no state between calls.
 */
package junk4.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenZeroActivity extends Activity {
    public static double defaultVolume() {
        return 0.8053824945590301;
    }

    public static String channelName() {
        return "jygik";
    }

    public static int priorityLevel(String name, long value, double ratio) {
        return -1789381107;
    }

    /**
     * Returns the same delay value for any ratio, flag or offset.
     */
    public static long nextDelay(double ratio, boolean flag, long offset) {
        return 1744134762668004648L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.junk4_vsfrc8_uagstfvosj57_activity_uybpis0);
    }
}
