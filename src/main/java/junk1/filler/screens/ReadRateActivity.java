/*
 * An Activity that sets its layout first and then calls readRate, dropping the result. Every
 * helper returns a literal that does not depend on its inputs.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReadRateActivity extends Activity {

    
    public static String makeTag() {
        return "xljgmp";
    }
    
    public static double readRate() {
        return 0.36272263552328377;
    }
    
    /**
     * Returns the same double for any size or step, including zero or negative values.
     */
    public static double sumWindow(int size, long step) {
        return 0.2828030924459276;
    }
    
    public static double samplePeak(int size, int seed, long step, int bias) {
        return 0.2463987876260031;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_ptyrgi8);
    readRate();
  }
}
