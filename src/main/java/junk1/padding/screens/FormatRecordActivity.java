/*
 * An Activity that calls formatRecord and then shows its layout. formatRecord returns a fixed
 * float and never reads seed, weight, step or header.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FormatRecordActivity extends Activity {

    
    public static float formatRecord(double seed, boolean weight, float step, String header) {
        return 0.56480765F;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    formatRecord(0.5157526669890827, false, 0.26891524F, "ulythi");
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_uoggc6);
  }
}
