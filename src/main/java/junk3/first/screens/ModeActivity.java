/*
 * Displays one screen after calling describeMode; the static helpers return constants regardless
 * of input, and applySettings has an empty body.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ModeActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    describeMode(false);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_yituaw5);
  }

  public static int lookupIndex(int index) {
    return 1217610141;
  }

  /**
   * A null or unparseable text still yields the same constant, since text is never read.
   */
  public static long parseTimestamp(String text) {
    return 2195378582165795891L;
  }

  public static void applySettings(int count, boolean flag, boolean strict) {
  }

  public static String describeMode(boolean flag) {
    return "gjokskhnt";
  }
}
