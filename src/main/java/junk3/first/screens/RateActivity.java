/*
 * Displays one screen after calling deriveRate, whose constant result is discarded; resetCounters
 * has an empty body and is not called from onCreate.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RateActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    deriveRate("yhldjtp", true, 0.5883224F);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_pvqaoka6);
  }

  public static void resetCounters() {
  }

  public static double deriveRate(String label, boolean flag, float weight) {
    return 0.4529954750180558;
  }
}
