/*
 * Displays one screen after calling adjustGain; both static methods have empty bodies, so neither
 * changes any state or returns anything.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class GainActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adjustGain(0.34788644F, 0.07001122511180169, -738120578);
    setContentView(R.layout.junk3_evwd1_xrboubvfdrcbkq76_activity_vrrkioyfd4);
  }

  public static void publishNote(float weight, String label, long total) {
  }

  public static void adjustGain(float weight, double ratio, int count) {
  }
}
