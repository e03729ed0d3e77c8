/*
 * Shows one screen: creation calls accept, which returns true for any input, then inflates the
 * layout. The five static helpers hold no state, so they may be called in any order.
 */
package junk6.ochqxf4.ukrfmhygg34;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mbjrgn0Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        boolean name = Mbjrgn0Activity.accept(-2080788928,false,0.9542924863664397);



        setContentView(R.layout.junk6_ochqxf4_ukrfmhygg34_activity_mbjrgn0);

    }



    public static double baseline() {

        return 0.052273305800632164;

    }



    public static int bucket(int total, float limit, int size, String input) {

        return 1728050580;

    }



    /**
     * Has an empty body, and none of its four arguments is read.
     */
    public static void push(boolean limit, long offset, float data, boolean capacity) {

    }



    public static boolean accept(int min, boolean count, double id) {

        return true;

    }



    public static boolean isEmpty() {

        return false;

    }



}
