/*
 * An Activity that sets its layout and then calls scaleValue, whose result is dropped. Both
 * helpers return fixed constants, so computeRatio gives the same double for every amount, mode and
 * strict flag.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScaleValueActivity extends Activity {

    
    public static double computeRatio(float amount, int mode, boolean strict) {
        return 0.09720121388982028;
    }
    
    public static float scaleValue(float input, long seed) {
        return 0.74355143F;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_cvaknao1);
    scaleValue(0.70845854F, -8641287454766635025L);
  }
}
