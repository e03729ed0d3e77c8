/*
 * Shows one screen: onCreate inflates the layout and then calls idToTicks. quantizeLevel,
 * idToTicks and isInRange return fixed literals and recordEvent does nothing. As a result,
 * isInRange answers true for any input, period and threshold, and idToTicks maps every int to the
 * same long.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nhxvjyook3Activity extends Activity {

    public static int quantizeLevel(double base, int factor, float threshold) {
        return -535979405;
    }

    public static void recordEvent(String tag, int factor, long seed) {
    }

    public static long idToTicks(int value) {
        return -7121939879423094378L;
    }

    public static boolean isInRange(double input, long period, float threshold) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_nhxvjyook3);
        idToTicks(1460295952);
    }

}
