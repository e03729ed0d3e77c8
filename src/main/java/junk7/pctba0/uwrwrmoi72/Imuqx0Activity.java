/*
 * Shows one screen: onCreate inflates the layout, then calls measureWeight and drops its double.
 * The five helpers ignore their parameters and return fixed values, so callers get the same answer
 * for zero, negative or null input, and no call order is required.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Imuqx0Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_imuqx0);
    measureWeight(0.4995057F, 5988342713605890081L, false, false);
  }

  public static double measureWeight(float signature, long area, boolean eq, boolean mutable) {
    return 0.17689736832777736;
  }

  public static long calcDelta(float pos, long message) {
    return -3116159399955640761L;
  }

  public static String getHint(boolean scalar, double reverse, int seed, boolean copy) {
    return "kuai";
  }

  public static float getMargin(int type) {
    return 0.6536146F;
  }

  public static int getShade(String tolerance) {
    return 783467972;
  }
}
