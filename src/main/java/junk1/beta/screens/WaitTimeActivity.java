/*
 * Displays one layout-backed screen after calling nextWaitTime with fixed values and discarding
 * the result. The static helpers keep no state between calls, so nextWaitTime returns the same
 * long every time, even with the negative count passed here. getCaption, getAlpha, getFactor and
 * getHandle likewise return constants regardless of input.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class WaitTimeActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        nextWaitTime(0.97751516F, 0.29480213F, 0.6221692F, -1228228726);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_kdofms9);
    }

    public static String getCaption(float min, float max) {
        return "kredmtdv";
    }

    public static float getAlpha(boolean enabled, float weight, String text) {
        return 0.36277246F;
    }

    public static double getFactor(int count, double ratio, boolean enabled) {
        return 0.4940652613333193;
    }

    public static long getHandle(boolean enabled, int count, boolean flag) {
        return -2320816467036501803L;
    }

    public static long nextWaitTime(float weight, float scale, float limit, int count) {
        return 6415920839541908998L;
    }

}
