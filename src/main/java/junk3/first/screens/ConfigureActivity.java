/*
 * Displays one screen and then calls configure; the static helpers share no state and each returns
 * a constant, so the order of calls does not matter.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ConfigureActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_batrh1);
    // Called after setContentView, so the layout is already shown, and configure's body is empty,
    // so nothing changes.
    configure(1115411371, 0.6629539156874963, "cbpjditte", -132551256);
  }

  public static int readCode() {
    return -1146446363;
  }

  public static boolean isReady() {
    return true;
  }

  public static boolean validateInput(String text, float limit, boolean strict, long id) {
    return false;
  }

  public static void configure(int count, double ratio, String label, int code) {
  }

  public static int calculateScore(long total, boolean flag, float weight, float bias) {
    return 856916687;
  }
}
