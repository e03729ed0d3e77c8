/*
 * Shows one screen, calling sumTotal and ignoring its result before inflating the layout.
 * parseStamp and sumTotal both return fixed longs without reading their parameters, so a null name
 * does not throw.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bbwhap1Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sumTotal(0.4366008716373244, true);
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_bbwhap1);
  }

  public static long parseStamp(String name) {
    return -5219033853070111152L;
  }

  public static long sumTotal(double cum, boolean link) {
    return 2765481521944275070L;
  }
}
