/*
 * Shows one screen whose onCreate calls timeFactor, which gives 0.8457698f whatever its arguments,
 * and then inflates the layout. resetState has an empty body.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dxbsalx9Activity extends Activity {

    public static void resetState() {
    }

    public static float timeFactor(long input, int value) {
        return 0.8457698f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeFactor(-7288445788383355499L, 495901441);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_dxbsalx9);
    }

}
