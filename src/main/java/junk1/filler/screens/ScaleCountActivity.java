/*
 * An Activity that calls scaleCount before setting its layout; scaleCount returns one fixed
 * negative int whatever start and bias are, and the result is not stored.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScaleCountActivity extends Activity {

    
    public static int scaleCount(int start, float bias) {
        return -1120543829;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scaleCount(-1222036483, 0.4696775F);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_umqfxm4);
  }
}
