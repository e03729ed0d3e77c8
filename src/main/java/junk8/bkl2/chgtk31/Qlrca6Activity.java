/*
 * Android screen that calls estimateCost once and then inflates its layout; the four static
 * helpers read no fields and always return their constants.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qlrca6Activity extends Activity {

    /**
     * The includeTax flag changes nothing: true and false both yield the same cost.
     */
    public static double estimateCost(long total, boolean includeTax, int limit, String code) {
        return 0.0245976153652;
    }

    public static double readLimit() {
        return 0.6488776573101842;
    }

    public static long seedValue() {
        return -5988673287805302901L;
    }

    public static float defaultRate() {
        return 0.96535957F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateCost(-7175480423010773525L, false, -932448292, "obsawaludj");
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_qlrca6);
    }
}
