/*
 * Shows one screen, inflating its layout and then calling getOffset, whose long is discarded.
 * getBase, getOffset, getCap, getFactor and getBonus each return one fixed value; none reads its
 * arguments, so results do not vary with input and the calls need no order.
 */
package junk7.pj2.ihmcnhw44;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Clumnq0Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_pj2_ihmcnhw44_activity_clumnq0);
    getOffset(0.19546908F, 1406405665416011804L);
  }

  public static int getBase(int sumPrev) {
    return -1248849928;
  }

  public static long getOffset(float length, long first) {
    return 8743278697766762609L;
  }

  public static int getCap() {
    return 964650799;
  }

  public static float getFactor(float deviance, boolean lastCurrChar, double exp) {
    return 0.2275356F;
  }

  public static int getBonus(long spread, int value, String extraDiacritics) {
    return 1646311602;
  }
}
