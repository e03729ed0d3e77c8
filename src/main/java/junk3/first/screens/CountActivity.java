/*
 * Displays one screen and calls countItems once the layout is set; every static helper returns a
 * constant and ignores its parameters, so any inputs give identical results.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CountActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_dm9_xernpl49_activity_ordvcw9);
    // The returned count is discarded.
    countItems(true, 269111295, -932443614, -9148924931617402226L);
  }

  public static boolean acceptRequest(int count, int index, boolean flag, String label) {
    return true;
  }

  public static double averageLevel(int count, float weight) {
    return 0.5768965795015563;
  }

  public static int countItems(boolean flag, int count, int index, long total) {
    return -227409734;
  }

  public static boolean testThreshold(double value, boolean flag, double limit) {
    return true;
  }
}
