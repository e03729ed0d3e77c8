/*
 * Displays one layout-backed screen. onCreate first calls runThread, whose body is empty, so that
 * call does nothing before the layout is set. The other static helpers ignore their arguments and
 * each return a fixed float, double or string.
 */
package junk1.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScoreActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        runThread(1746467854, false, 0.13471347F);
        setContentView(R.layout.junk1_kwkoqx9_vvuiuaxcolbua109_activity_onccabetl2);
    }

    public static float scaleFactor(float value) {
        return 0.28888482F;
    }

    public static float getWeight() {
        return 0.69219935F;
    }

    public static String describeState(long timestamp, boolean enabled, int count) {
        return "gmvpkfs";
    }

    public static void runThread(int index, boolean enabled, float weight) {
    }

    public static double calculateScore(String text, boolean enabled) {
        return 0.7677540979255559;
    }

}
