/*
 * Shows one screen: creation calls gain, which returns a fixed float, then inflates the layout.
 * The five static helpers read no arguments and share no state, so each call yields the same
 * constant.
 */
package junk6.qf4.ecogcghb63;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mqhalx4Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        float name = Mqhalx4Activity.gain(0.01274786475391576,1399842547,0.9754973F,874261149);



        setContentView(R.layout.junk6_qf4_ecogcghb63_activity_mqhalx4);

    }



    public static double rate() {

        return 0.22785976666187446;

    }



    public static float gain(double total, int size, float value, int data) {

        return 0.8385142F;

    }



    /**
     * Returns true for any threshold, limit and key, null key included.
     */
    public static boolean isAllowed(int threshold, float limit, String key) {

        return true;

    }



    public static double scale(double index) {

        return 0.8900743013834014;

    }



    public static float sample(double step, boolean capacity, long id, double force) {

        return 0.34871918F;

    }



}
