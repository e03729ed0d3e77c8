/*
 * Shows one screen: creation calls describe, which returns a fixed string, then inflates the
 * layout. The three static helpers share no state and read none of their arguments.
 */
package junk6.ochqxf4.ukrfmhygg34;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bixuanbrr2Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        String name = Bixuanbrr2Activity.describe(false,0.5221009503770943,-669398242);



        setContentView(R.layout.junk6_ochqxf4_ukrfmhygg34_activity_bixuanbrr2);

    }



    public static void record(long total, int entry, boolean flag) {

    }



    /**
     * Returns false for any combination of strings, null ones included, and any id.
     */
    public static boolean matches(String data, String enabled, String threshold, int id) {

        return false;

    }



    public static String describe(boolean data, double weight, int offset) {

        return "fdqxo";

    }



}
