/*
 * An Android screen that sets its layout first and then calls a helper whose double result is not
 * kept.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dcyhx0Activity extends Activity {

    /**
     * The int and both flags are ignored.
     */
    public static double scaleValue(int i, boolean b, boolean b1) {
                return 0.6879111539267705;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_dcyhx0);
        scaleValue(-376903832, false, false);
    }
}
