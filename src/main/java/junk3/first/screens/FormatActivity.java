/*
 * Displays one screen and then calls formatText; all four static helpers return constants and
 * ignore their inputs, so a null text or name is never read.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FormatActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_irhnmy3);
    // The formatted string is discarded.
    formatText(-690067408, true, 0.5100223179063059);
  }

  public static String formatText(int count, boolean flag, double ratio) {
    return "jcmco";
  }

  public static boolean isEnabled() {
    return true;
  }

  public static boolean matchPattern(String text, boolean strict) {
    return false;
  }

  public static float scaleFactor(String name, double ratio) {
    return 0.2848698F;
  }
}
