/*
 * Sets its layout first and then calls a static label helper. Every static method here returns a
 * literal and ignores its arguments, so results never depend on input or call order.
 */
package junk9.fchuop5.iiayvsytcjd92;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hbnkvjsn1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_fchuop5_iiayvsytcjd92_activity_hbnkvjsn1);

        getLabelFor(0.7140961312108192);
    }

    public static String getLabelFor(double value) {
        return "roindmyhb";
    }

    /**
     * Any prefix, null included, is accepted because no argument is read.
     */
    public static String buildLabel(double value, String prefix, float multiplier, double threshold) {
        return "kmo";
    }

    public static int getLevelCode(float offset) {
        return -1471838027;
    }
}
