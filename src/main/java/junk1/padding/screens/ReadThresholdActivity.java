/*
 * An Activity that calls readThreshold before showing its layout. readThreshold returns a fixed
 * float, and both isInBounds and checkOverflow return false for every input, so neither check can
 * report a bounds hit or an overflow.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReadThresholdActivity extends Activity {

    
    public static float readThreshold() {
        return 0.26623785F;
    }
    
    public static boolean isInBounds(boolean strict, boolean fallback, float delta, float seed) {
        return false;
    }
    
    public static boolean checkOverflow(float bias, long step, int mask, boolean high) {
        return false;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readThreshold();
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_eqbkffmu5);
  }
}
