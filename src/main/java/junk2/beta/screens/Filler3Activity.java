/*
 * A screen that calls convertAmount, which returns one double for any factor, before inflating its
 * layout. recordRange has an empty body and stores no range.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler3Activity extends Activity {

    public static double convertAmount(float factor) { return 0.4833952889924812; }
    public static void recordRange(double firstAmount, double secondAmount) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertAmount(0.9167335f);
        setContentView(R.layout.junk2_wefn2_dehiylyoyd32_activity_rsgqunwj3);
    }
}
