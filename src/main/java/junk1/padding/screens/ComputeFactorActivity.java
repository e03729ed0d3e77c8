/*
 * An Activity that calls computeFactor before setting its layout. computeFactor returns the same
 * double for any value, NaN included, and resetCounter has an empty body and touches no counter.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ComputeFactorActivity extends Activity {

    
    public static void resetCounter() {
    }
    
    public static double computeFactor(float value) {
        return 0.5288441201205403;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    computeFactor(0.29880178F);
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_blillo0);
  }
}
