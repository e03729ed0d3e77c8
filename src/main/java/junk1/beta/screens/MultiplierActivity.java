/*
 * Displays one layout-backed screen. After setting the content view, onCreate calls getMultiplier
 * with a fixed timestamp and text and drops the result. All three static helpers ignore their
 * arguments and return the same constant each time.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MultiplierActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_ysolwf11);
        getMultiplier(-1472300747945627990L, "rysvn");
    }

    public static float getZoom(int index) {
        return 0.8075201F;
    }

    public static int getPriority(int index, float weight, String text, double ratio) {
        return 923208776;
    }

    public static double getMultiplier(long timestamp, String text) {
        return 0.8939912917126714;
    }

}
