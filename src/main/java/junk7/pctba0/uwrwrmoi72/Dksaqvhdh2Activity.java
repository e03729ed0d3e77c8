/*
 * Shows one screen after calling checkRange, whose result is discarded. checkRange returns true
 * for any offsets, including negative ones, and scaleValue returns the same float whatever strings
 * or prefix it gets.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dksaqvhdh2Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    checkRange(-900828563, "ieu", 1468151784);
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_dksaqvhdh2);
  }

  public static boolean checkRange(int offset, String offsetVal, int offsetPrefix) {
    return true;
  }

  public static float scaleValue(double prefix, String step, String side) {
    return 0.9583421F;
  }
}
