/*
 * Shows one screen; onCreate inflates the layout, then calls countItems and ignores the count.
 * countItems, getGap and getShift return constants no matter their inputs, while logMessage and
 * applyZoom have empty bodies, so calling any of them changes no state.
 */
package junk7.pj2.ihmcnhw44;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ddsqmwll4Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_pj2_ihmcnhw44_activity_ddsqmwll4);
    countItems("nhcrhvtkw", "brbedqf", 0.03085110780050726);
  }

  public static int countItems(String ext, String logC, double anchB) {
    return 1273650809;
  }

  public static float getGap(boolean pay, long addA, String value, String digest) {
    return 0.3024273F;
  }

  public static void logMessage(String name, boolean offsets, String additional) {
  }

  public static void applyZoom(float scale, int interArg) {
  }

  public static float getShift(double high) {
    return 0.3326286F;
  }
}
