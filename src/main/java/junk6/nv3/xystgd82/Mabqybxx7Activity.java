/*
 * Shows one screen after calling a static helper that returns a fixed double. The remaining
 * helpers return constants or do nothing, and the class has no fields to share between them.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mabqybxx7Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        double name = Mabqybxx7Activity.ratio(-5399377151463075551L);



        setContentView(R.layout.junk6_nv3_xystgd82_activity_mabqybxx7);

    }



    public static double ratio(long index) {

        return 0.8337884940317769;

    }



    public static int count(long limit) {

        return 1673162012;

    }



    /**
     * Has an empty body, so calling it changes no state.
     */
    public static void reset() {

    }



    public static boolean isEnabled(String key, int size, long name, String enabled) {

        return true;

    }



}
