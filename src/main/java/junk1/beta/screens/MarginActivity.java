/*
 * Displays one layout-backed screen after calling showDialog, whose body is empty, so that call
 * changes nothing before the layout is set. logEvent is also empty, and isVisible and getMargin
 * return constants whatever they receive.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MarginActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showDialog(943821171, true, 585054548, 0.5022792F);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_omurfmlyk2);
    }

    public static boolean isVisible(boolean enabled, int count, float weight) {
        return false;
    }

    public static void showDialog(int index, boolean enabled, int count, float weight) {
    }

    public static void logEvent(float weight, String text, long timestamp) {
    }

    public static float getMargin(double ratio) {
        return 0.43118417F;
    }

}
