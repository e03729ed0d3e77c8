/*
 * An Activity that calls weighSample and then shows its layout. weighSample returns one fixed
 * double for any timestamp, count or baseline, and onCreate discards it.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class WeighSampleActivity extends Activity {

    
    public static double weighSample(long timestamp, int count, float baseline) {
        return 0.4413235520486477;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    weighSample(5409648590182744027L, -81838105, 0.43109232F);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_iyedrity3);
  }
}
