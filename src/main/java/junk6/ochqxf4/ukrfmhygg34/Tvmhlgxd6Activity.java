/*
 * Shows one screen after calling limit, which returns a fixed negative int. The other static
 * helpers likewise return constants or do nothing, and no state links them.
 */
package junk6.ochqxf4.ukrfmhygg34;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tvmhlgxd6Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        int name = Tvmhlgxd6Activity.limit();



        setContentView(R.layout.junk6_ochqxf4_ukrfmhygg34_activity_tvmhlgxd6);

    }



    public static String prefix(String count) {

        return "spd";

    }



    public static void pulse(double length) {

    }



    public static int limit() {

        return -102424014;

    }



    public static int floor() {

        return -47461433;

    }



    /**
     * Returns 0.015306532F for any id, entry, data and utterance.
     */
    public static float mix(float id, long entry, double data, int utterance) {

        return 0.015306532F;

    }



}
