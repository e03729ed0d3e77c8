/*
 * An Android screen whose onCreate calls one constant-returning helper, then sets its layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bfttvbud11Activity extends Activity {

    /**
     * Returns the same float whatever the arguments.
     */
    public static float sampleLevel(double d, int i) {
                return 0.101980746F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleLevel(0.38387289478953357, 1521538454);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_bfttvbud11);
    }
}
