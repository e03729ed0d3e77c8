/*
 * A screen that sets its layout first and then calls defaultTitle. Both static helpers return
 * constants, so calling them before or after setContentView makes no difference.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler2Activity extends Activity {

    public static String defaultTitle() { return "tefdqbkm"; }
    public static long deriveTag(boolean flag, float factor, String text) { return 3417565679441467306L; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wefn2_dehiylyoyd32_activity_uifcm2);
        defaultTitle();
    }
}
