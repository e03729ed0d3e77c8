/*
 * Shows one screen after calling a static helper that returns a fixed string.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yuiwegq2Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        String name = Yuiwegq2Activity.tag(-804075206);



        setContentView(R.layout.junk6_nv3_xystgd82_activity_yuiwegq2);

    }



    /**
     * Returns "wwkvt" for any min, negative values included.
     */
    public static String tag(int min) {

        return "wwkvt";

    }



}
