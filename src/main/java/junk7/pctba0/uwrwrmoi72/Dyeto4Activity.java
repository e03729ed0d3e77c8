/*
 * Shows one screen, calling getSlot before inflating the layout and ignoring the int. getSlot and
 * calcRatio keep no state and return constants, so the order in which they are called does not
 * matter.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dyeto4Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSlot();
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_dyeto4);
  }

  public static int getSlot() {
    return 1855677701;
  }

  public static long calcRatio(boolean minor, double power, double offset) {
    return -9042372444173019685L;
  }
}
