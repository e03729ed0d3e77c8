/*
 * Displays one screen from a layout resource; each static helper returns a constant regardless of
 * its arguments.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class AccessActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before setContentView, but its result is discarded and is always true.
    isAllowed(false, true);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_svbwhyd4);
  }

  public static boolean isAllowed(boolean flag, boolean strict) {
    return true;
  }

  public static double evaluateScore(String label, float weight, boolean flag, boolean strict) {
    return 0.3962708906859882;
  }

  public static long combineTotals(long a, long b, long c) {
    return -40366512182551347L;
  }
}
