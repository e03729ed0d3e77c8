/*
 * Shows one screen: creation calls a static helper returning a fixed double before inflating the
 * layout. Each of the class's four static helpers returns a constant without reading its
 * arguments.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nblhteia5Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        double name = Nblhteia5Activity.offset(true,0.3674000548232156,0.30401030239215254);



        setContentView(R.layout.junk6_nv3_xystgd82_activity_nblhteia5);

    }



    public static long timestamp(int cap) {

        return 2948928089003540052L;

    }



    public static float weight(float step, float capacity, String offset) {

        return 0.6108263F;

    }



    /**
     * Yields 0.2050159751862627 for any flag and pair of doubles, NaN included.
     */
    public static double offset(boolean min, double id, double key) {

        return 0.2050159751862627;

    }



    public static boolean isReady(int min, String index, boolean size, float entry) {

        return false;

    }



}
