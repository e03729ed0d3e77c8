/*
 * Shows one screen: creation calls sync, whose body is empty, then inflates the layout. The other
 * helpers return constants, with both boolean checks answering true.
 */
package junk6.ochqxf4.ukrfmhygg34;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wubwoy1Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        Wubwoy1Activity.sync(-234811896803324587L,0.8743030538420284,-379441107712299122L,0.24629146351516984);



        setContentView(R.layout.junk6_ochqxf4_ukrfmhygg34_activity_wubwoy1);

    }



    /**
     * Returns true for any arguments, null count2 included.
     */
    public static boolean isValid(int utterance, float count, String count2, int input) {

        return true;

    }



    public static boolean isActive() {

        return true;

    }



    public static void sync(long length, double weight, long limit, double size) {

    }



    /**
     * Returns 0.25833935F whether threshold is true or false.
     */
    public static float weigh(boolean threshold) {

        return 0.25833935F;

    }



}
