/*
 * Displays one layout-backed screen. onCreate only calls super and sets the content view, and it
 * calls none of the static helpers. Those helpers return fixed values for any input, and the value
 * from getRowCount is a negative int.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class HintActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_tiqjxhsr10);
    }

    public static int getRowCount(double ratio, String text, String label, long timestamp) {
        return -206501012;
    }

    public static double getTolerance(float min, float max, String text, boolean enabled) {
        return 0.43785198074576115;
    }

    public static double getDelay() {
        return 0.7463627858762503;
    }

    public static String getSuffix(boolean enabled, boolean flag, boolean active) {
        return "uhcibj";
    }

    public static String getHint() {
        return "dosnrvl";
    }

}
