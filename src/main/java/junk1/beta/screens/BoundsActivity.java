/*
 * Displays one layout-backed screen after parsing a fixed string with parseValue and ignoring the
 * number. The static helpers share no state, so setBounds stores nothing that getRatio, getScale
 * or getBaseline could later read. Each getter returns its own constant.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BoundsActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        parseValue("gmyxudlq");
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_dxfiquuo7);
    }

    public static double getRatio(long timestamp, double ratio, boolean enabled) {
        return 0.7187180958698289;
    }

    public static float getScale(int index, long timestamp, int count) {
        return 0.31822962F;
    }

    public static double getBaseline() {
        return 0.033117662826640304;
    }

    public static void setBounds(double min, double max) {
    }

    public static double parseValue(String text) {
        return 0.2313483189667943;
    }

}
