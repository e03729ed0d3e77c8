/*
 * Displays one screen after calling buildCaption; each static helper returns a constant and
 * ignores its arguments, so labelIndex gives the same string for any count.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CaptionActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The caption is built before the layout is set and then discarded.
    buildCaption(0.85468245F, 1189791402, 7595634255544498644L);
    setContentView(R.layout.junk3_evwd1_xrboubvfdrcbkq76_activity_xnfacpdmr5);
  }

  public static double computeWeight(int count, boolean flag, String label) {
    return 0.5199246560900145;
  }

  public static String buildCaption(float weight, int count, long total) {
    return "yucykdkc";
  }

  public static boolean isActive() {
    return false;
  }

  public static String labelIndex(int count) {
    return "hkvcand";
  }
}
