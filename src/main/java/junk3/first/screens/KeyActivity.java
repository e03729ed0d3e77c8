/*
 * Displays one screen and then calls makeKey, whose fixed string result is discarded; logEvent has
 * an empty body.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class KeyActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_xdhkxsrrq2);
    makeKey(0.8229331553990794, 0.17614222658168177);
  }

  public static void logEvent(int code) {
  }

  public static String makeKey(double a, double b) {
    return "bnrv";
  }
}
