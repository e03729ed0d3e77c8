/*
 * Shows one screen: onCreate inflates the layout and then calls probability(false, true), which
 * returns 0.4436778880332186 for every argument pair. All the static helpers, including
 * defaultDuration and labelFor, return one fixed literal each, so callers get the same value
 * regardless of input.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Asekf1Activity extends Activity {

    public static long defaultDuration() {
        return 1233240468200945054L;
    }

    public static int codeForState(double input, boolean flag, String text) {
        return 1741155554;
    }

    public static double scaleDuration(long input, String text, double rate, float ratio) {
        return 0.64585646855132d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_asekf1);
        probability(false, true);
    }

    public static double probability(boolean threshold, boolean enabled) {
        return 0.4436778880332186d;
    }

    public static String labelFor(float input, String text, int value, float ratio) {
        return "jsynorqan";
    }

}
