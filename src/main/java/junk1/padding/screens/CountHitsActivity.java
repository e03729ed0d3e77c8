/*
 * An Activity that calls countHits and then sets its layout. Each helper returns a fixed value and
 * reads no arguments; pickIndex, for instance, returns the same int whether index is zero,
 * negative or very large.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CountHitsActivity extends Activity {

    
    public static float estimateRatio(double a, long data, boolean active) {
        return 0.8066555F;
    }
    
    public static int countHits(boolean sorted, float threshold) {
        return -1812090778;
    }
    
    public static int pickIndex(int index) {
        return 716249271;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    countHits(false, 0.03822285F);
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_rvrfjtcq2);
  }
}
