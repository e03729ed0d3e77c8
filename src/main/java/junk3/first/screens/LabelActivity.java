/*
 * Displays one screen, calling buildLabel first; each static helper returns a constant and ignores
 * its arguments, so results do not depend on input.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class LabelActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The label is built before setContentView but is not stored or shown.
    buildLabel();
    setContentView(R.layout.junk3_dm9_xernpl49_activity_ilakf10);
  }

  public static String buildLabel() {
    return "xanpecca";
  }

  public static int computeOffset(long base, int index, int size, String label) {
    return -170172033;
  }

  public static int sumValues(int count, long total, int index) {
    return -1028999586;
  }

  public static double estimateRatio(boolean enabled, boolean strict, float weight) {
    return 0.0844190524052898;
  }
}
