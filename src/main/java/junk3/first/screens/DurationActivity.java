/*
 * Displays one screen after calling measureDuration; each static helper returns a fixed value
 * whatever its arguments, and none of them read or write shared state.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DurationActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the layout is set, and its returned value is discarded.
    measureDuration("rpacbdq", 0.1948379404293844, true);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_omjusj8);
  }

  public static long measureDuration(String label, double ratio, boolean flag) {
    return 7321493975888884542L;
  }

  public static boolean checkState(boolean flag, int count) {
    return false;
  }

  public static float weighValue(int count, double ratio, long total, String label) {
    return 0.9786628F;
  }
}
