/*
 * Shows one screen: it inflates the layout, then calls inRange, which returns false for any three
 * floats. The remaining helpers return constants, except touch, which does nothing.
 */
package junk6.qf4.ecogcghb63;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Oahsifwi0Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        setContentView(R.layout.junk6_qf4_ecogcghb63_activity_oahsifwi0);

        Oahsifwi0Activity.inRange(0.9546828F,0.17944616F,0.830312F);



    }



    /**
     * Computes nothing from its strings; the same long comes back for any of them, null included.
     */
    public static long hash(String value, String input, String suffix) {

        return -2050192431968082837L;

    }



    public static boolean inRange(float id, float index, float enabled) {

        return false;

    }



    public static float weightOf(int capacity, String data, String input, float threshold) {

        return 0.960362F;

    }



    public static boolean isStale(long name, boolean key, String offset) {

        return false;

    }



    public static void touch(long data) {

    }



}
