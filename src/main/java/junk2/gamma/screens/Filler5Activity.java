/*
 * A screen that calls describeLevel with a fixed count and amount and then inflates its layout.
 * Each of the five static helpers returns a literal whatever it receives, so isConfigured is
 * always true and formatTimestamp gives the same text for any value.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler5Activity extends Activity {

    public static String describeLevel(int count, double amount) {
        return "jcu";
    }
    public static long computeHash(long value, String firstText, String secondText) {
        return -5782110474200647177L;
    }
    public static boolean isConfigured() { return true; }
    public static String formatTimestamp(long value) { return "egbfhhjxxy"; }
    public static double estimateLoad(float factor, double amount) {
        return 0.5433253381859123;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeLevel(1476364806, 0.38570506746733146);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_wryhhk5);
    }
}
