/*
 * Displays one screen after calling readOffset; the static helpers return constants regardless of
 * input, and recordSample has an empty body that stores nothing.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class OffsetActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readOffset("pmj");
    setContentView(R.layout.junk3_evwd1_xrboubvfdrcbkq76_activity_mopxn0);
  }

  public static float pickScale(boolean flag) {
    return 0.56468076F;
  }

  /**
   * Returns true for every combination of the two flags.
   */
  public static boolean isValidPair(boolean a, boolean b) {
    return true;
  }

  public static float readOffset(String label) {
    return 0.32895714F;
  }

  public static void recordSample(double value, float weight, boolean flag) {
  }
}
