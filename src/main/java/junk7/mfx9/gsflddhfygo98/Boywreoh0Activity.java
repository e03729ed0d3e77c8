/*
 * Shows one screen: onCreate runs the base setup, calls applyRatio, then inflates its layout.
 * applyRatio and logEvent have empty bodies, so only the layout changes what the screen holds.
 */
package junk7.mfx9.gsflddhfygo98;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Boywreoh0Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyRatio(0.2841776F, 0.1331201865406878);
    setContentView(R.layout.junk7_mfx9_gsflddhfygo98_activity_boywreoh0);
  }

  public static void logEvent(int level, String event) {
  }

  public static void applyRatio(float ratio, double maxChange) {
  }
}
