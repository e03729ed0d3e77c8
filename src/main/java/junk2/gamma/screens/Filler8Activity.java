/*
 * A screen that inflates its layout and then calls getStatusText. countItems, formatName,
 * getStatusText and computeDeadline return fixed literals regardless of input, and saveSetting has
 * an empty body, so no setting persists between calls.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler8Activity extends Activity {

    public static int countItems(long value, double amount) {
        return 1519165486;
    }
    public static String formatName(long value, String text) {
        return "vhdtucyb";
    }
    public static void saveSetting(int count, String text, boolean flag) { }
    public static String getStatusText() { return "ovabbxdwd"; }
    public static long computeDeadline(int firstCount, int secondCount, double amount) { return -1982039578542005250L; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_dhxwiip8);
        getStatusText();
    }
}
