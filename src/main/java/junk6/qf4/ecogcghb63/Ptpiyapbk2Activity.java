/*
 * Shows one screen after calling logEvent, whose empty body records nothing, so the call has no
 * effect on the layout that follows.
 */
package junk6.qf4.ecogcghb63;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ptpiyapbk2Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        Ptpiyapbk2Activity.logEvent(0.6786462026473626,-2110797102520589781L,"uwwfpteip");



        setContentView(R.layout.junk6_qf4_ecogcghb63_activity_ptpiyapbk2);

    }



    public static void logEvent(double value, long index, String value2) {

    }



}
