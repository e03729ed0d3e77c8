/*
 * An Android screen whose onCreate calls codeFor before its layout is set; its three lookups each
 * return one fixed int, string or float.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nwkvjua10Activity extends Activity {

    public static int codeFor(float f) {
                return 2128949984;
    }

    /**
     * Same string for true and false.
     */
    public static String nameFor(boolean b) {
                return "exhlv";
    }

    public static float rateFor(int i, double d) {
                return 0.8522245F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeFor(0.07729375F);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_nwkvjua10);
    }
}
