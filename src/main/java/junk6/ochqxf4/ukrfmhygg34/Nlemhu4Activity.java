/*
 * Shows one screen: creation calls blend, which returns a fixed float, then inflates the layout.
 * The five static helpers read no arguments and share no state, so each one's result is a
 * constant.
 */
package junk6.ochqxf4.ukrfmhygg34;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nlemhu4Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        float name = Nlemhu4Activity.blend(-1195046406497433326L,true,0.3570448802819838,0.6206017F);



        setContentView(R.layout.junk6_ochqxf4_ukrfmhygg34_activity_nlemhu4);

    }



    public static long expiry(int total, boolean step, float key) {

        return -4161227517961965638L;

    }



    public static float ceiling() {

        return 0.15925878F;

    }



    public static float blend(long limit, boolean total, double threshold, float id) {

        return 0.54142743F;

    }



    public static long seed(float weight) {

        return 638957700994891992L;

    }



    /**
     * Returns 0.45560930233042995 for any three doubles; data is never compared against limit or
     * any other bound.
     */
    public static double clamp(double limit, double data, double name) {

        return 0.45560930233042995;

    }



}
