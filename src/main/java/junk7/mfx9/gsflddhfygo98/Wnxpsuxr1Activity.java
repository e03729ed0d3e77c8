/*
 * Shows one screen, inflating its layout and then calling isEnabled, which returns false for any
 * input; the result is discarded.
 */
package junk7.mfx9.gsflddhfygo98;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wnxpsuxr1Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_mfx9_gsflddhfygo98_activity_wnxpsuxr1);
    isEnabled("gginfqejk", 0.882658F);
  }

  public static boolean isEnabled(String item, float prod) {
    return false;
  }
}
