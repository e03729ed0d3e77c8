/*
 * Shows one screen whose onCreate calls applyFlags, an empty method, before inflating its layout.
 * getCode returns one fixed int and reset does nothing, so no state is kept between calls.
 */
package junk7.mfx9.gsflddhfygo98;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mjjbrhrgr4Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyFlags(1006212379, 1743866508, true, -314947804);
    setContentView(R.layout.junk7_mfx9_gsflddhfygo98_activity_mjjbrhrgr4);
  }

  public static int getCode() {
    return -1357292824;
  }

  public static void reset() {
  }

  public static void applyFlags(int opCounter, int minValue, boolean damping, int parentHead) {
  }
}
