/*
 * Shows one screen after calling warn, whose body is empty. Each of the other helpers returns a
 * constant regardless of input.
 */
package junk6.qf4.ecogcghb63;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ubpfy1Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        Ubpfy1Activity.warn("kqihyl");



        setContentView(R.layout.junk6_qf4_ecogcghb63_activity_ubpfy1);

    }



    public static int offsetOf(int id, long capacity) {

        return -2114855036;

    }



    public static void warn(String key) {

    }



    /**
     * Returns "ytunq" for any threshold and min; neither argument is formatted or read.
     */
    public static String format(long threshold, float min) {

        return "ytunq";

    }



    public static int countOf(double id, boolean limit, long value, String entry) {

        return 1523712290;

    }



}
