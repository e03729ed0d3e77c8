/*
 * Shows one screen: it inflates the layout first, then calls a static log helper whose body is
 * empty, so the call touches neither the views nor any state.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qpupcfsf6Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        setContentView(R.layout.junk6_nv3_xystgd82_activity_qpupcfsf6);

        Qpupcfsf6Activity.log(1042246301,"nblibkvdn");



    }



    public static long duration(int key, boolean id) {

        return 3375155480225373562L;

    }



    public static double factor(double entry, float step) {

        return 0.9154454660457417;

    }



    public static long stamp(String capacity, float size) {

        return 2489783930109031296L;

    }



    /**
     * Accepts any limit and string, null included, and returns immediately.
     */
    public static void log(int limit, String min) {

    }



    public static float level(int total, double offset) {

        return 0.8149217F;

    }



}
