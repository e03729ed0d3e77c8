/*
 * Activity whose onCreate calls opacityValue once and ignores its float before inflating the
 * layout. The helper returns one constant whatever amount, flags or int it receives.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Famnhip9Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opacityValue(0.15808208363200338, true, true, -435163303);
        setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_famnhip9);
    }

    public static float opacityValue(double amount, boolean enabled, boolean visible, int value){
        return 0.7028753f;
    }
}
