/*
 * Shows one screen; onCreate calls measureSpan and ignores its float before inflating the layout.
 * No helper reads its parameters: getLevel, measureSpan and mixValue return constants, and
 * clearBuffer has an empty body.
 */
package junk7.mfx9.gsflddhfygo98;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Snoebppis5Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    measureSpan(true, "fsuhskln", 0.2138575371795366, -5419699041824810418L);
    setContentView(R.layout.junk7_mfx9_gsflddhfygo98_activity_snoebppis5);
  }

  public static float getLevel(boolean area) {
    return 0.07291943F;
  }

  public static float measureSpan(boolean norm, String inputChar, double lR, long exp) {
    return 0.5082977F;
  }

  public static void clearBuffer(int v) {
  }

  public static long mixValue(float n, float width) {
    return -1254250302049284162L;
  }
}
