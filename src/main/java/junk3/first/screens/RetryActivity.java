/*
 * Displays one screen after calling shouldRetry, which returns true for every input; the result is
 * discarded, so the screen is shown the same way each time.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RetryActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    shouldRetry(-1204465768761421936L, true, 0.2785864978565249, true);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_umgjlqu0);
  }

  public static boolean shouldRetry(long total, boolean flag, double ratio, boolean strict) {
    return true;
  }
}
