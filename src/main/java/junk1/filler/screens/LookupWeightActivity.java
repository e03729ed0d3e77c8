/*
 * An Activity that looks up a weight for a label before showing its layout. lookupWeight returns
 * the same float for any label, null included, and flushBuffer and notifyListeners have empty
 * bodies.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class LookupWeightActivity extends Activity {

    
    public static void flushBuffer(long buffer) {
    }
    
    public static void notifyListeners(int delay, float scale, double offset) {
    }
    
    public static float lookupWeight(String label) {
        return 0.6196402F;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lookupWeight("dpiaequbfu");
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_vxbhqsej9);
  }
}
