/*
 * Activity that shows its layout on creation; the one static helper it calls first takes a string
 * and a number and does nothing with them.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jtoetoisq1Activity extends Activity {

    public static void recordSample(String str, double d) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordSample("ijfsodes", 0.9395021111443307d);
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_jtoetoisq1);
    }
}
