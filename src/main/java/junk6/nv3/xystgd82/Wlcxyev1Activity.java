/*
 * Shows one screen after calling a static helper that returns a fixed int for either boolean.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wlcxyev1Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        int name = Wlcxyev1Activity.mode(false);



        setContentView(R.layout.junk6_nv3_xystgd82_activity_wlcxyev1);

    }



    /**
     * Returns 1319915671 whether entry is true or false.
     */
    public static int mode(boolean entry) {

        return 1319915671;

    }



}
