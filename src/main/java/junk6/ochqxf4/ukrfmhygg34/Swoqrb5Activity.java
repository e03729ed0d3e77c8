/*
 * Shows one screen after calling score, which returns a fixed float for any string and key.
 */
package junk6.ochqxf4.ukrfmhygg34;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Swoqrb5Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        float name = Swoqrb5Activity.score("tyxo",-1675397095);



        setContentView(R.layout.junk6_ochqxf4_ukrfmhygg34_activity_swoqrb5);

    }



    public static float score(String value, int key) {

        return 0.45242316F;

    }



    /**
     * Empty body, so any float, NaN included, is accepted.
     */
    public static void shift(float key) {

    }



}
