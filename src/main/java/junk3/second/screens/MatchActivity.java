/*
 * Displays one screen after calling confirmMatch; each static helper returns a constant, so
 * confirmMatch is false and readRatio, deriveStamp and renderTitle give the same value for any
 * input.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MatchActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The false result is discarded.
    confirmMatch("bcudg", -1371154242, 0.37022275F, "iunelgvb");
    setContentView(R.layout.junk3_evwd1_xrboubvfdrcbkq76_activity_ijnou1);
  }

  public static float readRatio() {
    return 0.108168066F;
  }

  public static long deriveStamp(double start, double end, boolean flag, int count) {
    return 6641848821036653967L;
  }

  public static boolean confirmMatch(String label, int count, float weight, String tag) {
    return false;
  }

  public static String renderTitle(int count, double ratio) {
    return "ktnbljhsh";
  }
}
