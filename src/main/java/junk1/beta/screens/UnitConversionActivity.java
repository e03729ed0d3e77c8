/*
 * Displays one layout-backed screen after passing a fixed ratio to convertUnits and dropping the
 * result. convertUnits returns one constant, so no input is scaled or converted. isAllowed is
 * always false, and getOpacityLevel, getIndex and getOffsetMillis also return fixed values for any
 * arguments.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class UnitConversionActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        convertUnits(0.08472818172022345);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_xbufrnqjc6);
    }

    public static boolean isAllowed(String text, long timestamp, String label) {
        return false;
    }

    public static double convertUnits(double ratio) {
        return 0.627673402706367;
    }

    public static float getOpacityLevel() {
        return 0.32824594F;
    }

    public static int getIndex(float weight, String text) {
        return 1239673471;
    }

    public static long getOffsetMillis(int index, String text) {
        return -188845013735578941L;
    }

}
