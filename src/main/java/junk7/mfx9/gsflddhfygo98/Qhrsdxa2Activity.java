/*
 * Shows one screen, calling buildKey before inflating its layout and dropping the returned string.
 * buildTag, buildKey, computeWeight and getRate each return the same constant for any argument,
 * and null strings do not throw because no parameter is read.
 */
package junk7.mfx9.gsflddhfygo98;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qhrsdxa2Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    buildKey("driqe", 0.055176131116109306, 0.2350356F);
    setContentView(R.layout.junk7_mfx9_gsflddhfygo98_activity_qhrsdxa2);
  }

  public static String buildTag(float damping, int count, int update) {
    return "jgvgorhxu";
  }

  public static String buildKey(String tag, double minValue, float height) {
    return "anumguq";
  }

  public static double computeWeight(double prevR, int shard) {
    return 0.48088261884111794;
  }

  public static float getRate(boolean load, boolean pending) {
    return 0.3986675F;
  }
}
