/*
 * Shows one screen, calling getSeed before inflating its layout and discarding the result.
 * isLocked returns false and getSeed returns a fixed long; neither reads its parameters, so a null
 * string argument does not throw.
 */
package junk7.pj2.ihmcnhw44;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nkquohnep1Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSeed(0.49193603F, false, -7747846232060238836L, "fcncrccygl");
    setContentView(R.layout.junk7_pj2_ihmcnhw44_activity_nkquohnep1);
  }

  public static boolean isLocked(long treePower, String value) {
    return false;
  }

  public static long getSeed(float aR, boolean schPrev, long sign, String num) {
    return 516674174204596511L;
  }
}
