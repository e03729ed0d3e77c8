/*
 * Shows one screen: it inflates the layout, then calls a static verify helper that returns true
 * for any arguments.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ylpwn0Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        setContentView(R.layout.junk6_nv3_xystgd82_activity_ylpwn0);

        Ylpwn0Activity.verify("ptvtxqkhk",-8529668236387805101L,0.743322F);



    }



    /**
     * Empty body, so any flag is accepted and ignored.
     */
    public static void apply(boolean input) {

    }



    /**
     * Returns false for every argument, the opposite of verify's constant.
     */
    public static boolean check(int name, String enabled, double capacity) {

        return false;

    }



    public static boolean verify(String input, long data, float size) {

        return true;

    }



}
