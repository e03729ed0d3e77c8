/*
 * An Activity that calls deriveWeight before showing its layout; deriveWeight returns one constant
 * double regardless of delta, and onCreate does not keep it.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DeriveWeightActivity extends Activity {

    
    public static double deriveWeight(float delta) {
        return 0.2153746598434615;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    deriveWeight(0.09893185F);
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_kbpmdb7);
  }
}
