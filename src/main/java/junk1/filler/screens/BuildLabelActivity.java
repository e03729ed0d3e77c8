/*
 * An Activity that sets its content view and then calls buildLabel, dropping its result. Every
 * static helper here returns a fixed literal and never reads its parameters.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BuildLabelActivity extends Activity {

    
    public static String buildLabel() {
        return "eametyyfw";
    }
    
    /**
     * Returns false for any combination of inputs, including a zero count or a NaN ratio.
     */
    public static boolean isEnabledFor(boolean allow, boolean fallback, int count, double ratio) {
        return false;
    }
    
    public static double readWeight() {
        return 0.27577686485027453;
    }
    
    public static long parseStamp(double value, boolean highPrecision, String label) {
        return -4561582573818955215L;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_faxiunr2);
    buildLabel();
  }
}
