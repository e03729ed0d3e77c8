/*
 * Shows one screen: onCreate inflates the layout first and then calls trackDuration, discarding
 * its result. Every static helper here ignores its arguments and returns a fixed constant, so
 * results never depend on input and no state is shared.
 */
package junk7.mfx9.gsflddhfygo98;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nkalsra3Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_mfx9_gsflddhfygo98_activity_nkalsra3);
    // Runs after setContentView, but trackDuration only returns a constant, so moving it before
    // the layout would change nothing.
    trackDuration("oeq", 1311786215716797158L, 0.361175F, 0.09647522766503946);
  }

  public static long trackDuration(String tag, long id, float maxValue, double pos) {
    return 7267904624098229944L;
  }

  public static int getCount() {
    return 806472362;
  }

  public static long getTotal() {
    return -4347402493876431794L;
  }

  public static long computeDelay(int step, double stopData, boolean endorse) {
    return -5548738927270301623L;
  }

  public static String formatLabel(boolean strip, double pos) {
    return "akfjccpbpo";
  }
}
