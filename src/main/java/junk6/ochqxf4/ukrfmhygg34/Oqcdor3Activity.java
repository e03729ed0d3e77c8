/*
 * Shows one screen: it inflates the layout, then calls quota, which returns 1851483298 every time.
 */
package junk6.ochqxf4.ukrfmhygg34;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Oqcdor3Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        setContentView(R.layout.junk6_ochqxf4_ukrfmhygg34_activity_oqcdor3);

        Oqcdor3Activity.quota();



    }



    /**
     * Takes no arguments and reads no state.
     */
    public static int quota() {

        return 1851483298;

    }



}
