/*
 * Displays one screen after calling prepare, whose body is empty; verifyLimit returns false for
 * every input.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PrepareActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before setContentView and has no effect on the layout.
    prepare(0.9045736F, -22289126, "qdvu", 0.7337515609843376);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_fifyebi7);
  }

  public static boolean verifyLimit(float limit, long total, double ratio) {
    return false;
  }

  public static void prepare(float scale, int count, String tag, double ratio) {
  }
}
