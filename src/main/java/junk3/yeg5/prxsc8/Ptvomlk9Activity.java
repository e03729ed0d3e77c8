/*
 * An Android screen whose onCreate computes a mix value through a static helper before setting its
 * layout; both helpers return constants.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ptvomlk9Activity extends Activity {

    /**
     * The two doubles and the long are ignored.
     */
    public static double computeMix(double d, double d1, long l1) {
                return 0.7358010924178588;
    }

    /**
     * Returns one fixed int; both strings and the double are ignored.
     */
    public static int pickCode(double d, String s1, String s2) {
                return -1715734184;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeMix(0.5935661793522511, 0.1422982226095958, 2387285437818161757L);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_ptvomlk9);
    }
}
