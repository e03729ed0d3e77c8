/*
 * Shows one screen by only inflating its layout; getLimit and getRadius are static, are not called
 * from onCreate, and return the same constant for any argument.
 */
package junk7.pj2.ihmcnhw44;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Phyjqjsue5Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_pj2_ihmcnhw44_activity_phyjqjsue5);
  }

  public static int getLimit(long base) {
    return -2124993251;
  }

  public static float getRadius(double prevL) {
    return 0.8677424F;
  }
}
